/*
 * Holds only public static final int constants and int arrays, with no methods and nothing that
 * changes state. The scalar constants are compile-time constants, so the compiler copies their
 * values into each class that uses them, and those classes must be recompiled when a value here
 * changes. The arrays are not compile-time constants; each is built when the class is first
 * initialized and is a separate object from every other array here.
 */
package d.resources;

/**
 * final blocks subclassing; since no constructor is declared, Java still supplies a public
 * no-argument one.
 */
public final class ResourceIds {
  /**
   * Many values repeat across names: resA and resK are both 3, and resE, resH and resU are all 0.
   * A value alone therefore does not identify one name, and two equal names cannot both be case
   * labels in one switch.
   */
  public static final int resA = 3;

  /**
   * resB0 through resL0 run from 114 to 124 one step apart, while resA0 at 84 stands outside that
   * run.
   */
  public static final int resA0 = 84;

  /**
   * resA1 through resN1 run from 9 to 22 one step apart, in alphabetical order.
   */
  public static final int resA1 = 9;

  /**
   * resA2 through resL2 run from 2 to 13, and resN2 and resO2 take 0 and 1.
   */
  public static final int resA2 = 2;

  /**
   * resLowerB3 through resLowerZ3 run from 2 to 26 one step apart, and resA3, resB3 and resC3
   * continue that run with 27, 28 and 29.
   */
  public static final int resA3 = 27;

  public static final int resB = 4;

  public static final int resB0 = 114;

  public static final int resB1 = 10;

  public static final int resB2 = 3;

  public static final int resB3 = 28;

  public static final int resC = 5;

  public static final int resC0 = 115;

  public static final int resC1 = 11;

  public static final int resC2 = 4;

  public static final int resC3 = 29;

  public static final int resD0 = 116;

  public static final int resD1 = 12;

  public static final int resD2 = 5;

  public static final int resE = 0;

  public static final int resE0 = 117;

  public static final int resE1 = 13;

  public static final int resE2 = 6;

  public static final int resE3 = 0;

  public static final int resF = 1;

  public static final int resF0 = 118;

  public static final int resF1 = 14;

  public static final int resF2 = 7;

  public static final int resF3 = 4;

  public static final int resG0 = 119;

  public static final int resG1 = 15;

  public static final int resG2 = 8;

  public static final int resH = 0;

  public static final int resH0 = 120;

  public static final int resH1 = 16;

  public static final int resH2 = 9;

  public static final int resH3 = 0;

  public static final int resI = 1;

  public static final int resI0 = 121;

  public static final int resI1 = 17;

  public static final int resI2 = 10;

  public static final int resI3 = 1;

  public static final int resJ = 2;

  public static final int resJ0 = 122;

  public static final int resJ1 = 18;

  public static final int resJ2 = 11;

  public static final int resJ3 = 2;

  public static final int resK = 3;

  public static final int resK0 = 123;

  public static final int resK1 = 19;

  public static final int resK2 = 12;

  public static final int resL = 4;

  public static final int resL0 = 124;

  public static final int resL1 = 20;

  public static final int resL2 = 13;

  public static final int resL3 = 0;

  public static final int resM = 5;

  public static final int resM1 = 21;

  public static final int resM3 = 1;

  public static final int resN = 6;

  public static final int resN0 = 0;

  public static final int resN1 = 22;

  public static final int resN2 = 0;

  public static final int resN3 = 2;

  public static final int resO = 7;

  public static final int resO2 = 1;

  /**
   * resP0, resP1 and resP2 take 0, 1 and 2, and resU0 through resZ0 run from 0 to 5.
   */
  public static final int resP0 = 0;

  public static final int resP1 = 1;

  public static final int resP2 = 2;

  public static final int resQ = 1;

  public static final int resQ0 = 1;

  public static final int resQ1 = 5;

  public static final int resQ2 = 3;

  public static final int resR = 2;

  public static final int resR0 = 2;

  public static final int resR1 = 7;

  public static final int resR2 = 4;

  public static final int resS = 3;

  public static final int resS0 = 3;

  public static final int resS1 = 8;

  public static final int resS2 = 5;

  public static final int resT2 = 10;

  public static final int resU = 0;

  public static final int resU0 = 0;

  public static final int resU1 = 0;

  public static final int resU2 = 11;

  public static final int resV = 1;

  public static final int resV0 = 1;

  public static final int resV1 = 2;

  public static final int resV2 = 12;

  public static final int resW = 2;

  public static final int resW0 = 2;

  public static final int resW2 = 13;

  public static final int resX = 3;

  public static final int resX0 = 3;

  public static final int resX1 = 0;

  public static final int resX2 = 14;

  public static final int resY0 = 4;

  public static final int resY1 = 1;

  public static final int resY2 = 15;

  public static final int resZ = 0;

  public static final int resZ0 = 5;

  public static final int resLowerA0 = 1;

  public static final int resLowerA1 = 6;

  /**
   * resLowerA2 through resLowerQ2 run from 0 to 16 one step apart; resLowerS2 restarts at 0 and
   * resLowerW2 reaches 4.
   */
  public static final int resLowerA2 = 0;

  public static final int resLowerA3 = 0;

  public static final int resLowerB = 0;

  public static final int resLowerB0 = 2;

  public static final int resLowerB1 = 7;

  public static final int resLowerB2 = 1;

  public static final int resLowerB3 = 2;

  public static final int resLowerC = 1;

  public static final int resLowerC0 = 3;

  public static final int resLowerC1 = 8;

  public static final int resLowerC2 = 2;

  public static final int resLowerC3 = 3;

  public static final int resLowerD = 2;

  public static final int resLowerD0 = 4;

  public static final int resLowerD2 = 3;

  public static final int resLowerD3 = 4;

  public static final int resLowerE = 3;

  public static final int resLowerE0 = 5;

  public static final int resLowerE1 = 0;

  public static final int resLowerE2 = 4;

  public static final int resLowerE3 = 5;

  /**
   * resLowerF through resLowerS rise with gaps, from 7 up to 28, while resLowerU, resLowerW and
   * resLowerY drop back to 0.
   */
  public static final int resLowerF = 7;

  public static final int resLowerF0 = 6;

  public static final int resLowerF1 = 3;

  public static final int resLowerF2 = 5;

  public static final int resLowerF3 = 6;

  public static final int resLowerG = 9;

  public static final int resLowerG2 = 6;

  public static final int resLowerG3 = 7;

  public static final int resLowerH = 10;

  public static final int resLowerH0 = 1;

  public static final int resLowerH1 = 0;

  public static final int resLowerH2 = 7;

  public static final int resLowerH3 = 8;

  public static final int resLowerI = 12;

  public static final int resLowerI0 = 2;

  public static final int resLowerI1 = 1;

  public static final int resLowerI2 = 8;

  public static final int resLowerI3 = 9;

  public static final int resLowerJ = 13;

  public static final int resLowerJ0 = 3;

  public static final int resLowerJ2 = 9;

  public static final int resLowerJ3 = 10;

  public static final int resLowerK = 14;

  public static final int resLowerK0 = 4;

  public static final int resLowerK1 = 0;

  public static final int resLowerK2 = 10;

  public static final int resLowerK3 = 11;

  public static final int resLowerL = 15;

  public static final int resLowerL0 = 5;

  public static final int resLowerL1 = 1;

  public static final int resLowerL2 = 11;

  public static final int resLowerL3 = 12;

  public static final int resLowerM = 17;

  public static final int resLowerM0 = 6;

  public static final int resLowerM1 = 2;

  public static final int resLowerM2 = 12;

  public static final int resLowerM3 = 13;

  public static final int resLowerN = 20;

  public static final int resLowerN0 = 7;

  public static final int resLowerN1 = 3;

  public static final int resLowerN2 = 13;

  public static final int resLowerN3 = 14;

  public static final int resLowerO = 22;

  public static final int resLowerO0 = 8;

  public static final int resLowerO1 = 4;

  public static final int resLowerO2 = 14;

  public static final int resLowerO3 = 15;

  public static final int resLowerP = 25;

  public static final int resLowerP0 = 9;

  public static final int resLowerP1 = 5;

  public static final int resLowerP2 = 15;

  public static final int resLowerP3 = 16;

  public static final int resLowerQ = 26;

  public static final int resLowerQ0 = 10;

  public static final int resLowerQ2 = 16;

  public static final int resLowerQ3 = 17;

  public static final int resLowerR = 27;

  public static final int resLowerR0 = 11;

  public static final int resLowerR1 = 0;

  public static final int resLowerR3 = 18;

  public static final int resLowerS = 28;

  public static final int resLowerS0 = 12;

  public static final int resLowerS1 = 1;

  public static final int resLowerS2 = 0;

  public static final int resLowerS3 = 19;

  public static final int resLowerT0 = 13;

  public static final int resLowerT1 = 2;

  public static final int resLowerT2 = 1;

  public static final int resLowerT3 = 20;

  public static final int resLowerU = 0;

  public static final int resLowerU0 = 14;

  public static final int resLowerU1 = 3;

  public static final int resLowerU2 = 2;

  public static final int resLowerU3 = 21;

  public static final int resLowerV0 = 17;

  public static final int resLowerV1 = 4;

  public static final int resLowerV2 = 3;

  public static final int resLowerV3 = 22;

  public static final int resLowerW = 0;

  public static final int resLowerW0 = 18;

  public static final int resLowerW1 = 5;

  public static final int resLowerW2 = 4;

  public static final int resLowerW3 = 23;

  public static final int resLowerX1 = 6;

  public static final int resLowerX3 = 24;

  public static final int resLowerY = 0;

  public static final int resLowerY0 = 0;

  public static final int resLowerY1 = 7;

  public static final int resLowerY2 = 0;

  public static final int resLowerY3 = 25;

  public static final int resLowerZ = 2;

  public static final int resLowerZ0 = 1;

  public static final int resLowerZ1 = 8;

  public static final int resLowerZ2 = 1;

  public static final int resLowerZ3 = 26;

  /**
   * Every array in this class lists its values in strictly ascending order with no repeats. An
   * array kept that way can be searched with Arrays.binarySearch; adding a value out of order
   * loses that property.
   */
  public static final int[] resArrayLowerA = new int[]{
      2130968645, 2130968652, 2130968653, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968859, 2130968884, 2130968885, 2130968914, 2130969014, 2130969020, 2130969028, 2130969029, 2130969032, 2130969046, 2130969070, 2130969180, 2130969235, 2130969286, 2130969309, 2130969310, 2130969463, 2130969466, 2130969562, 2130969572
  };

  /**
   * A one-element array whose single value also opens resArrayLowerD1.
   */
  public static final int[] resArrayLowerT = new int[]{
      16842931
  };

  public static final int[] resArrayLowerV = new int[]{
      16843071
  };

  /**
   * Five of its six values also appear in resArrayLowerA; the two stay separate objects, so
   * assigning an element of one leaves the other unchanged.
   */
  public static final int[] resArrayLowerX = new int[]{
      2130968645, 2130968652, 2130968779, 2130969014, 2130969466, 2130969572
  };

  public static final int[] resArrayD = new int[]{
      2130968948, 2130969054
  };

  public static final int[] resArrayG = new int[]{
      16842994, 2130968724, 2130968725, 2130969169, 2130969170, 2130969232, 2130969420, 2130969426
  };

  public static final int[] resArrayP = new int[]{
      16843033, 2130969441, 2130969560, 2130969561
  };

  public static final int[] resArrayT = new int[]{
      16843074, 2130969556, 2130969557, 2130969558
  };

  public static final int[] resArrayY = new int[]{
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };

  /**
   * Starts with the same value as resArrayY and ends with the same four values as resArrayM2.
   */
  public static final int[] resArrayLowerG0 = new int[]{
      16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968896, 2130968897, 2130968898, 2130968899, 2130968901, 2130968902, 2130968903, 2130968904, 2130968972, 2130968994, 2130969002, 2130969093, 2130969163, 2130969513, 2130969541
  };

  /**
   * The longest array in the class; keep its ascending order when editing it, as with every other
   * array here.
   */
  public static final int[] resArrayLowerX0 = new int[]{
      16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968636, 2130968679, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968727, 2130968728, 2130968741, 2130968748, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968798, 2130968799, 2130968806, 2130968829, 2130968875, 2130968880, 2130968881, 2130968886, 2130968888, 2130968906, 2130968907, 2130968910, 2130968911, 2130968913, 2130969028, 2130969044, 2130969165, 2130969166, 2130969167, 2130969168, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969260, 2130969261, 2130969262, 2130969285, 2130969287, 2130969314, 2130969317, 2130969318, 2130969319, 2130969400, 2130969403, 2130969405, 2130969406, 2130969438, 2130969439, 2130969479, 2130969524, 2130969526, 2130969527, 2130969528, 2130969530, 2130969531, 2130969532, 2130969533, 2130969536, 2130969537, 2130969574, 2130969575, 2130969576, 2130969577, 2130969612, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637
  };

  public static final int[] resArrayM0 = new int[]{
      2130968621
  };

  public static final int[] resArrayO0 = new int[]{
      16843015, 2130968722, 2130968729, 2130968730
  };

  public static final int[] resArrayT0 = new int[]{
      16842927, 16842948, 16843046, 16843047, 16843048, 2130968885, 2130968887, 2130969211, 2130969415
  };

  public static final int[] resArrayLowerD1 = new int[]{
      16842931, 16842996, 16842997, 16843137
  };

  public static final int[] resArrayLowerG1 = new int[]{
      16843436, 16843437
  };

  public static final int[] resArrayLowerJ1 = new int[]{
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };

  /**
   * Holds five of the six values of resArrayLowerJ1, but not its last one.
   */
  public static final int[] resArrayLowerQ1 = new int[]{
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968623, 2130968815, 2130969039, 2130969040, 2130969241, 2130969414, 2130969579
  };

  public static final int[] resArrayO1 = new int[]{
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969301, 2130969461
  };

  public static final int[] resArrayT1 = new int[]{
      16843126, 16843465, 2130969250
  };

  public static final int[] resArrayW1 = new int[]{
      2130969252, 2130969258
  };

  public static final int[] resArrayZ1 = new int[]{
      16842970, 16843039, 16843296, 16843364, 2130968772, 2130968807, 2130968867, 2130969010, 2130969041, 2130969094, 2130969312, 2130969313, 2130969398, 2130969399, 2130969462, 2130969470, 2130969614
  };

  public static final int[] resArrayLowerR2 = new int[]{
      16842930, 16843126, 16843131, 16843362, 2130969286
  };

  public static final int[] resArrayLowerX2 = new int[]{
      16843044, 16843045, 16843074, 2130969419, 2130969440, 2130969475, 2130969476, 2130969480, 2130969549, 2130969550, 2130969551, 2130969586, 2130969591, 2130969592
  };

  public static final int[] resArrayM2 = new int[]{
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968994, 2130969002, 2130969513, 2130969541
  };

  public static final int[] resArrayZ2 = new int[]{
      16842927, 16843072, 2130968723, 2130968780, 2130968781, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969180, 2130969181, 2130969204, 2130969212, 2130969233, 2130969234, 2130969286, 2130969463, 2130969464, 2130969465, 2130969562, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571
  };

  public static final int[] resArrayD3 = new int[]{
      16842752, 16842970, 2130969254, 2130969257, 2130969543
  };

  public static final int[] resArrayG3 = new int[]{
      16842964, 2130968654, 2130968655
  };

  /**
   * Its first value, 16842960, also appears in resArrayLowerJ1 and resArrayLowerQ1; a shared value
   * does not link the arrays, so each must be edited on its own.
   */
  public static final int[] resArrayK3 = new int[]{
      16842960, 16842994, 16842995
  };

}
