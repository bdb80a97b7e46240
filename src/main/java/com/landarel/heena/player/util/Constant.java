/*
 * Holds one public, mutable static string, Api, shared by any code that reads Constant.Api.
 */
package com.landarel.heena.player.util;

public class Constant
{
    public static String Api = "YOUR_AIRTABLE_API_KEY";
}
