/*
 * Holds the lookup tables for the name-on-picture templates as parallel arrays, where one index
 * picks the background drawable, text colour, font asset and text line for the same template.
 * SingleName and DoubleName read entry 0 of their set in their constructors, and other entries are
 * passed to the setters of those views, so an index only makes sense if it is used in every array
 * of the same set. The single set has 51 entries per array and the double set has 46, and an index
 * outside that range throws ArrayIndexOutOfBoundsException.
 */
package com.util;

import com.rentazo.topappdreamers.R;

/**
 * Only static final arrays are declared here; the array references are final, but Java arrays are
 * mutable, so their elements can still be reassigned by other code.
 */
public final class Constants {
	
    /**
     * Background drawables for the single-name templates. SingleName.setBitmap decodes one and
     * stretches it to a square of the screen width, so an image that is not square is distorted.
     * Entry n here belongs with entry n of colorSingle, fontSingle and positionSingle.
     */
    public static final int[] bitmapIdSingle = {R.drawable.single1,R.drawable.single2,R.drawable.single3,R.drawable.single4,R.drawable.single5,R.drawable.single6,R.drawable.single7,R.drawable.single8,R.drawable.single9,R.drawable.single10,R.drawable.single11,R.drawable.single12,R.drawable.single13,R.drawable.single14,R.drawable.single15,R.drawable.single16,R.drawable.single17,R.drawable.single18,R.drawable.single19,R.drawable.single20,R.drawable.single21,R.drawable.single22,R.drawable.single23,R.drawable.single24,R.drawable.single25,R.drawable.single26,R.drawable.single27,R.drawable.single28,R.drawable.single29,R.drawable.single30,R.drawable.single31,R.drawable.single32,R.drawable.single33,	R.drawable.single34,R.drawable.single35,R.drawable.single36,R.drawable.single37,R.drawable.single38,R.drawable.single39,R.drawable.single40,R.drawable.single41,R.drawable.single42,R.drawable.single43,R.drawable.single44,R.drawable.single45,R.drawable.single46,R.drawable.single47,R.drawable.single48,R.drawable.single49,R.drawable.single50,R.drawable.single51};

    /**
     * Text colours as "#rrggbb" strings, turned into ints with Color.parseColor, which throws
     * IllegalArgumentException on a string it cannot parse; several templates share a colour, for
     * example white.
     */
    public static final String[] colorSingle = {"#ffffff","#080711","#ffffff","#ffffff","#be0024","#201f2a","#b71622","#e27e7e","#ffffff","#a63131","#ffffff","#764141","#c10937","#ffffff","#291000","#291000","#e95f69","#9f2d2c","#5788e2","#df2624","#ffffff","#870019","#001d32","#ffffff","#ffffff","#36a7df","#291000","#0b4d4e","#e8678a","#ffffff","#ffffff","#ffffff","#220f2d","#e7e2e6","#1d2817","#ffffff","#870019","#001d32","#ffffff","#ffffff","#36a7df","#291000","#0b4d4e","#e8678a","#220f2d","#220f2d","#ffffff","#ffffff","#220f2d","#1d2817","#1d2817"};

    /**
     * Font file names under the assets folder, loaded with Typeface.createFromAsset. A name must
     * match the asset exactly, including the upper- or lower-case extension. The same file repeats
     * across templates; for example, indexes 8 and 9 both reuse fonts_single_4.ttf.
     */
    public static final String[] fontSingle = {"fonts_single_1.ttf","fonts_single_2.TTF","fonts_single_3.TTF","fonts_single_4.ttf","fonts_single_5.ttf","fonts_single_6.ttf","fonts_single_7.ttf","fonts_single_8.ttf","fonts_single_4.ttf","fonts_single_4.ttf","fonts_single_11.TTF","fonts_single_12.ttf","fonts_single_4.ttf","fonts_single_14.ttf","fonts_single_15.ttf","fonts_single_15.ttf","fonts_single_17.ttf","fonts_single_5.ttf","fonts_single_19.otf","fonts_single_20.ttf","fonts_single_21.TTF","fonts_single_3.TTF","fonts_single_23.otf","fonts_single_24.ttf","fonts_single_25.TTF","fonts_single_15.ttf","fonts_single_15.ttf","fonts_single_15.ttf","fonts_single_29.ttf","fonts_single_30.TTF","fonts_single_31.ttf","fonts_single_31.ttf","fonts_single_33.TTF","fonts_single_15.ttf","fonts_single_31.ttf","fonts_single_1.ttf","fonts_single_2.TTF","fonts_single_3.TTF","fonts_single_4.ttf","fonts_single_5.ttf","fonts_single_6.ttf","fonts_single_7.ttf","fonts_single_8.ttf","fonts_single_4.ttf","fonts_single_4.ttf","fonts_single_11.TTF","fonts_single_12.ttf","fonts_single_4.ttf","fonts_single_14.ttf","fonts_single_15.ttf","fonts_single_15.ttf"};

    /**
     * The straight line that each template's text is drawn along, given as four coordinates in a
     * 600-pixel-wide template space. SingleName.setPosition multiplies each coordinate by the
     * screen width and divides by 600 with integer division, so on a 480-pixel screen 367 becomes
     * 176160 / 600 = 293.
     */
    public static final Position[] positionSingle = {new Position(367,429,564,360),new Position(138,440,447,440),new Position(87,428,300,428),new Position(357,456,490,406),new Position(292,336,503,404),new Position(382,438,525,348),new Position(182,396,439,436),new Position(139,129,403,205),new Position(98,299,192,235),new Position(162,402,153,321),new Position(323,308,479,311),new Position(311,288,464,288),new Position(422,305,550,305),new Position(160,269,258,255),new Position(171,494,409,494),new Position(212,335,398,335),new Position(167,372,308,441),new Position(439,343,584,253),new Position(227,66,436,66),new Position(137,394,345,472),new Position(28,505,164,445),new Position(159,411,247,324),new Position(224,434,420,434),new Position(272,348,359,316),new Position(214,453,388,453),new Position(190,563,437,563),new Position(181,492,391,494),new Position(195,408,403,408),new Position(301,381,561,402),new Position(178,161,431,157),new Position(213,352,418,352),new Position(189,140,402,140),new Position(260,448,488,448),new Position(220,298,558,298),new Position(229,431,378,433),new Position(166,240,431,240),new Position(157,303,475,303),new Position(107,547,363,547),new Position(232,488,351,488),new Position(23,105,169,105),new Position(300,291,574,291),new Position(142,523,460,523),new Position(24,225,348,225),new Position(208,385,443,324),new Position(142,560,459,560),new Position(54,536,266,536),new Position(179,319,441,319),new Position(134,367,249,314),new Position(200,369,440,442),new Position(201,188,489,188),new Position(205,512,394,512)};

    //Double Name Bitmap

    public static final int[] bitmapIdDouble = {R.drawable.dual1,R.drawable.dual2,R.drawable.dual3,R.drawable.dual4,R.drawable.dual5,R.drawable.dual6,R.drawable.dual7,R.drawable.dual8,R.drawable.dual9,R.drawable.dual10,R.drawable.dual11,R.drawable.dual12,R.drawable.dual13,R.drawable.dual14,R.drawable.dual15,R.drawable.dual16,R.drawable.dual17,R.drawable.dual18,R.drawable.dual19,R.drawable.dual20,R.drawable.dual21,R.drawable.dual22,R.drawable.dual23,R.drawable.dual24,R.drawable.dual25,R.drawable.dual26,R.drawable.dual27,R.drawable.dual28,R.drawable.dual29,R.drawable.dual30,R.drawable.dual31,R.drawable.dual32,R.drawable.dual33,R.drawable.dual34,R.drawable.dual35,R.drawable.dual36,R.drawable.dual37,R.drawable.dual38,R.drawable.dual39,R.drawable.dual41,R.drawable.dual42,R.drawable.dual43,R.drawable.dual44,R.drawable.dual45,R.drawable.dual46,R.drawable.dual47};

    /**
     * Colours for the double-name templates, indexed together with bitmapIdDouble, fontDouble and
     * both position arrays; the same parseColor rules as for colorSingle apply.
     */
    public static final String[] colorDouble = {"#dd6a6a","#ffffff","#d5171d","#000000","#ffffff","#d9915c","#ffffff","#ffffff","#e7585a","#dd6a6a","#ffffff","#e7585a","#ffffff","#aa74cd","#000000","#000000","#ffffff","#ffffff","#ffffff","#f63133","#616166","#ffffff","#e9818c","#e75b5b","#ffffff","#000000","#000000","#0d0d0d","#454444","#390000","#e11922","#803b36","#121212","#c60909","#000000","#ffffff","#000000","#000000","#0d0d0d","#000000","#390000","#000000","#803b36","#121212","#c60909","#000000"};

    /**
     * Fonts for the double-name templates; DoubleName.setTextFont applies one typeface to both
     * names, and several entries reuse files from the single-name set.
     */
    public static final String[] fontDouble = {"fonts_single_1.ttf","fonts_single_1.ttf","fonts_dual_3.ttf","fonts_single_8.ttf","fonts_dual_5.ttf","fonts_dual_5.ttf","fonts_single_7.ttf","fonts_single_2.TTF","fonts_dual_5.ttf","fonts_single_1.ttf","fonts_single_4.ttf","fonts_single_1.ttf","fonts_dual_13.otf","fonts_dual_14.ttf","fonts_dual_13.otf","fonts_dual_13.otf","fonts_dual_17.ttf","fonts_dual_17.ttf","fonts_dual_19.otf","fonts_dual_20.TTF","fonts_dual_20.TTF","fonts_dual_20.TTF","fonts_single_8.ttf","fonts_dual_19.otf","fonts_dual_19.otf","fonts_single_8.ttf","fonts_dual_27.ttf","fonts_dual_17.ttf","fonts_dual_29.ttf","fonts_dual_14.ttf","fonts_dual_29.ttf","fonts_dual_5.ttf","fonts_dual_27.ttf","fonts_dual_3.ttf","fonts_dual_29.ttf","fonts_dual_19.otf","fonts_single_8.ttf","fonts_dual_27.ttf","fonts_dual_17.ttf","fonts_dual_29.ttf","fonts_dual_14.ttf","fonts_dual_29.ttf","fonts_dual_5.ttf","fonts_dual_27.ttf","fonts_dual_3.ttf","fonts_dual_29.ttf"};

    /**
     * The line for the first name of each double-name template, in the same 600-pixel space;
     * DoubleName.setPosition takes entry n from here together with entry n of positionDouble2.
     */
    public static final Position[] positionDouble1 = {new Position(25,497,178,497),new Position(244,84,485,84),new Position(250,95,387,123),new Position(161,405,248,379),new Position(59,309,223,309),new Position(45,178,175,178),new Position(343,192,503,192),new Position(103,249,299,244),new Position(368,297,558,297),new Position(184,261,315,261),new Position(187,230,388,230),new Position(213,206,421,206),new Position(112,448,279,448),new Position(181,370,298,370),new Position(114,220,202,204),new Position(283,289,363,267),new Position(98,220,252,220),new Position(81,474,180,390),new Position(105,276,265,276),new Position(285,349,391,349),new Position(187,456,358,406),new Position(245,160,412,144),new Position(48,542,233,542),new Position(20,460,227,460),new Position(172,255,341,191),new Position(226,387,372,387),new Position(221,284,477,243),new Position(309,211,418,200),new Position(286,401,327,406),new Position(464,295,493,213),new Position(392,315,497,363),new Position(360,343,477,343),new Position(343,398,425,398),new Position(343,403,473,403),new Position(388,447,423,447),new Position(102,522,295,522),new Position(141,470,254,470),new Position(55,313,278,313),new Position(348,173,452,173),new Position(13,360,203,378),new Position(32,300,216,300),new Position(236,220,421,220),new Position(110,394,264,394),new Position(55,422,257,304),new Position(200,457,513,457),new Position(179,406,357,314)};

    /**
     * The line for the second name, paired by index with positionDouble1. Both arrays must keep
     * the same length and order as bitmapIdDouble, or a template gets another template's text
     * placement.
     */
    public static final Position[] positionDouble2 = {new Position(395,497,576,497),new Position(245,572,505,572),new Position(408,325,541,345),new Position(330,517,392,436),new Position(222,426,383,426),new Position(433,178,560,178),new Position(209,439,380,439),new Position(223,376,352,354),new Position(261,460,461,460),new Position(130,384,242,384),new Position(181,535,394,535),new Position(236,394,443,394),new Position(383,448,547,448),new Position(423,370,533,370),new Position(397,257,488,240),new Position(404,266,506,291),new Position(252,392,419,392),new Position(440,392,559,334),new Position(343,503,508,503),new Position(436,308,538,308),new Position(342,530,495,478),new Position(215,517,453,484),new Position(354,542,549,542),new Position(371,358,580,358),new Position(250,350,399,379),new Position(223,462,371,462),new Position(158,410,417,367),new Position(316,421,424,419),new Position(379,375,436,366),new Position(128,434,214,430),new Position(244,287,360,287),new Position(131,343,248,343),new Position(174,398,256,398),new Position(129,403,264,403),new Position(176,447,209,447),new Position(251,390,409,390),new Position(286,486,385,486),new Position(339,337,533,337),new Position(390,245,488,245),new Position(332,417,529,482),new Position(213,422,362,422),new Position(261,280,401,280),new Position(350,394,485,394),new Position(128,557,336,424),new Position(200,531,513,531),new Position(309,446,492,346)};

}
