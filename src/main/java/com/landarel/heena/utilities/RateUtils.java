package com.landarel.heena.utilities;

import java.util.Calendar;
import java.util.Random;

public class RateUtils {

    private static final String FIRST_TIME_USE_APP = "sp_extra_first_time_use_app";

    private static final String LAST_TIME_SHOWED_RATE = "sp_extra_last_time_showed_rate";

    private static final String NUMBER_STAR_RATED = "sp_extra_number_star_rate";

    private static final String NUMBER_OF_TIMES_SHOWED_RATE = "sp_extra_number_of_time_show_rate";

    private static final String LAST_ACTION_RATE = "sp_extra_last_action_rate";

    private static final String IS_SHOWED_RATE_AFTER_FIRST_TIME_USE_APP = "sp_extra_is_showed_rate_after_first_time_use_app";

    //1 hour = 3,600,000 ms
    private static final long TIME_CONDITION_TO_SHOW_RATE_AT_FIRST = 30 * 60 * 1000 * 8;//4 hours = 30 min * 8

    // 1 week = 604,800,000
    private static final long TIME_CONDITION_TO_SHOW_AFTER_RATE = 30 * 60 * 1000 * 48 * 7;//1 weeks = 30 min * 48 * 7



    /**
     * Check show rate or exit
     */
    public static int checkShowRate() {
        // Returns 1 to show the rate dialog and 0 otherwise. Every elapsed-time check below
        // compares against this single reading.
        Calendar calendar = Calendar.getInstance();
        long currentTimeInMs = calendar.getTimeInMillis();

        //check whether the rate dialog was already shown after the first use
        if (SpManager.getInstance().getBoolean(IS_SHOWED_RATE_AFTER_FIRST_TIME_USE_APP, false)) {

            // Only 1 to 5 is ever saved, so 0 here means the user has not rated yet.
            int numberStar = SpManager.getInstance().getInt(NUMBER_STAR_RATED, 0);
            int lastActionRate = SpManager.getInstance().getInt(LAST_ACTION_RATE, -1);

            //if number star = 5
            if (numberStar == 5) {
                // A 5-star rating stops the dialog for good.
                return 0;
            }

            //if number star >= 3: at most, show 2 times
            if (numberStar >= 3) {

                // If no show time was ever saved, the default is now, so elapsed time is 0 and the
                // dialog stays hidden until saveTimeShowedRateDialog has run.
                long timeShowedRate = SpManager.getInstance().getLong(LAST_TIME_SHOWED_RATE, currentTimeInMs);
                // This method never increments the count. The show limit of 2 only holds if
                // callers save the new count after each show.
                int numberTimeShowedRate = SpManager.getInstance().getInt(NUMBER_OF_TIMES_SHOWED_RATE, 0);


                if (lastActionRate == 0) {//thirty minutes after last show

                    // 604,800,000 / (48 * 7) = 1,800,000 ms, which is 30 minutes.
                    if (((currentTimeInMs - timeShowedRate) > (TIME_CONDITION_TO_SHOW_AFTER_RATE / (48 * 7)))  && numberTimeShowedRate < 2) {
                        return 1; //show rate
                    } else {
                        return 0;// exit
                    }

                } else if (lastActionRate == 1) {//one week after last show
                    // The full constant is 604,800,000 ms, which is one week.
                    if (((currentTimeInMs - timeShowedRate) > (TIME_CONDITION_TO_SHOW_AFTER_RATE))  && numberTimeShowedRate < 2) {
                        return 1;//show rate
                    } else {
                        return 0;// exit
                    }
                } else {
                    // Any other action, including the unsaved default of -1, waits 30 minutes, the
                    // same as action 0.
                    if (((currentTimeInMs - timeShowedRate) > (TIME_CONDITION_TO_SHOW_AFTER_RATE / (48 * 7)))  && numberTimeShowedRate < 2) {
                        return 1;//show rate
                    } else {
                        return 0;// exit
                    }
                }

            } else {//if number star < 3: only when not rated yet, show every 30 minutes

                // Ratings of 1 or 2 never show the dialog again.
                if (numberStar == 0) {
                    long timeShowedRate = SpManager.getInstance().getLong(LAST_TIME_SHOWED_RATE, currentTimeInMs);
                    if (((currentTimeInMs - timeShowedRate) > (TIME_CONDITION_TO_SHOW_AFTER_RATE) / (48 * 7))) {//thirty minutes
                        return 1;//show rate
                    } else {
                        return 0; //exit
                    }
                } else {
                    return 0;// exit
                }

            }


        } else {
            // show rate once 4 hours have passed since the first use

            long firstTimeUseApp = SpManager.getInstance().getLong(FIRST_TIME_USE_APP, currentTimeInMs);
            // 30 * 60 * 1000 * 8 = 14,400,000 ms, which is 4 hours. An unsaved first-use time
            // defaults to now, so the dialog stays hidden until saveFirstTimeUseAppIfNeed has run.
            if ((currentTimeInMs - firstTimeUseApp) >= TIME_CONDITION_TO_SHOW_RATE_AT_FIRST) {

                // The flag is set before returning, so this first-use branch fires at most once.
                SpManager.getInstance().putBoolean(IS_SHOWED_RATE_AFTER_FIRST_TIME_USE_APP, true);
                return 1;// show rate
            } else {
                return 0;// exit
            }

        }
    }


    /**
     * Randomly decide whether to check showing the rate dialog
     */
    public static int checkShowRateOrExit() {

        // nextInt(2) gives 0 or 1, so the rate check runs on about half of the calls.
        int randNumberToShowRate = new Random(System.currentTimeMillis()).nextInt(2);

        //Show rate dialog
        if (randNumberToShowRate == 0) {
            return checkShowRate();
        } else {//exit app
            return 0;
        }
    }

    /**
     * Save time showed rate dialog
     */
    public static void saveTimeShowedRateDialog() {
        // This is the timestamp the 30-minute and one-week waits in checkShowRate measure from.
        SpManager.getInstance().putLong(LAST_TIME_SHOWED_RATE, Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Save number of time showed rate dialog
     */
    public static void saveNumberOfTimeShowedRate(int numberOfTimeShowed) {
        // Stores the absolute count the caller passes in. Nothing is added here.
        SpManager.getInstance().putInt(NUMBER_OF_TIMES_SHOWED_RATE, numberOfTimeShowed);
    }

    /**
     * Get number of time showed rate dialog
     */
    public static int getNumberOfTimeShowedRate() {
        return SpManager.getInstance().getInt(NUMBER_OF_TIMES_SHOWED_RATE, 0);
    }

    /**
     * Save number star rated
     */
    public static void saveNumberStarRate(int numberStarRate) {
        // Values outside 1 to 5 are ignored and the previous rating is kept.
        if (numberStarRate > 0 && numberStarRate <= 5) {
            SpManager.getInstance().putInt(NUMBER_STAR_RATED, numberStarRate);
        }

    }

    /**
     * Save last action after app show rate dialog
     */
    public static void saveRateAction(int action) {
        // checkShowRate treats 1 as a one-week wait and every other value as a 30-minute wait.
        SpManager.getInstance().putInt(LAST_ACTION_RATE, action);
    }

    /**
     * Save time user first use app
     */
    public static void saveFirstTimeUseAppIfNeed() {
        // -1 marks a value that was never saved, so only the first call records a time.
        if (SpManager.getInstance().getLong(FIRST_TIME_USE_APP, -1) == -1) {
            SpManager.getInstance().putLong(FIRST_TIME_USE_APP, Calendar.getInstance().getTimeInMillis());
        }
    }

}
