/*
 * Named int identifiers, one mutable public static field per style, with no instances allowed.
 * Because the fields are not final, code that reads them gets the value at run time rather than a
 * copy inlined when compiled. Each value must match the entry for that style in the app's compiled
 * resource table, or a lookup resolves to a different style or none.
 */
package com.raltevo.android.vhbuildertools.resources3;

public final class DialogStyle {

    /**
     * Field names follow Android's R naming, where a dot in a style name becomes an underscore, so
     * AppTheme_Splash refers to AppTheme.Splash.
     */
    public static int AppTheme = 2132017161;

    public static int AppTheme_AppBarOverlay = 2132017162;

    public static int AppTheme_Splash = 2132017163;

    /**
     * Within each group here the values rise by one per field, in declaration order. Editing or
     * inserting one by hand breaks that match with the resource table.
     */
    public static int BottomSheet = 2132017444;

    public static int BottomSheetCloseTile = 2132017445;

    public static int BottomSheetDialogTheme = 2132017446;

    public static int BottomSheetTitleCloseButton = 2132017447;

    public static int CloseTile = 2132017454;

    public static int CustomSearchView = 2132017455;

    /**
     * From here through PDPCarouselButtonsTile the values form one unbroken run, each one greater
     * than the field before.
     */
    public static int NBAlertDialog = 2132017560;

    public static int NBAlertDialog_White = 2132017561;

    public static int NBButton = 2132017562;

    public static int NBButton_12_Blue_MinHeight32 = 2132017563;

    public static int NBButton_12_Grey100_Rounded_Bordered_MinHeight32 = 2132017564;

    public static int NBButton_12_White_Rounded_Bordered_MinHeight32 = 2132017565;

    public static int NBButton_Alert = 2132017566;

    public static int NBButton_Black = 2132017567;

    public static int NBButton_Black_Rounded = 2132017568;

    public static int NBButton_Blue = 2132017569;

    public static int NBButton_Blue_MinHeight32 = 2132017570;

    public static int NBButton_Blue_Rounded = 2132017571;

    public static int NBButton_Email_Address_Button = 2132017572;

    public static int NBButton_Green = 2132017573;

    public static int NBButton_Green_Rounded = 2132017574;

    public static int NBButton_Grey100_Rounded_Bordered = 2132017575;

    public static int NBButton_Transparent = 2132017576;

    public static int NBButton_White_Bordered = 2132017577;

    public static int NBButton_White_Rounded = 2132017578;

    public static int NBButton_White_Rounded_Bordered = 2132017579;

    /**
     * The NB-prefixed fields continue through text inputs, fonts, menu items, list widgets, radio
     * buttons, selectors and spinners.
     */
    public static int NBCheckbox_16_Blue = 2132017580;

    public static int NBCheckbox_16_Blue_NonBold = 2132017581;

    public static int NBDenseOutlineBoxTextInputLayout = 2132017582;

    public static int NBFont = 2132017583;

    public static int NBMenuItem = 2132017584;

    public static int NBOutlineBoxTextInputEditText = 2132017585;

    public static int NBOutlineBoxTextInputLayout = 2132017586;

    public static int NBPlpFab = 2132017587;

    public static int NBPlpOval = 2132017588;

    public static int NBPlpOvalLeft = 2132017589;

    public static int NBPlpOvalRight = 2132017590;

    public static int NBPrimaryEditText = 2132017591;

    public static int NBRadioButton_16 = 2132017592;

    public static int NBSelectorButton = 2132017593;

    public static int NBSelectorButton_16_Blue_Grey100_Bold = 2132017594;

    public static int NBSelectorButton_16_Blue_White_Bold = 2132017595;

    public static int NBSpinner = 2132017596;

    public static int NBTab_Text_Title_Text_appearance = 2132017597;

    /**
     * The NBTextView variants are ordered by name, and their values follow that same order.
     */
    public static int NBTextView = 2132017598;

    public static int NBTextView_10_DarkGrey_Bold = 2132017599;

    public static int NBTextView_12 = 2132017600;

    public static int NBTextView_12_Blue_Bold = 2132017601;

    public static int NBTextView_12_Bold = 2132017602;

    public static int NBTextView_12_DarkGrey = 2132017603;

    public static int NBTextView_12_DarkGrey_Bold = 2132017604;

    public static int NBTextView_12_Grey = 2132017605;

    public static int NBTextView_12_Grey_Bold = 2132017606;

    public static int NBTextView_12_Medium = 2132017607;

    public static int NBTextView_12_Red_Bold = 2132017608;

    public static int NBTextView_12_White_Medium = 2132017609;

    public static int NBTextView_16 = 2132017610;

    public static int NBTextView_16_Bold = 2132017611;

    public static int NBTextView_16_DarkGrey = 2132017612;

    public static int NBTextView_16_DarkGrey_Bold = 2132017613;

    public static int NBTextView_16_DarkGrey_Medium = 2132017614;

    public static int NBTextView_16_Green = 2132017615;

    public static int NBTextView_16_Medium = 2132017616;

    public static int NBTextView_16_White = 2132017617;

    public static int NBTextView_16_White_Bold = 2132017618;

    public static int NBTextView_18 = 2132017619;

    public static int NBTextView_18_Medium = 2132017620;

    public static int NBTextView_18_White_Medium = 2132017621;

    public static int NBTextView_20 = 2132017622;

    public static int NBTextView_20_Bold = 2132017623;

    public static int NBTextView_20_DarkGrey_Bold = 2132017624;

    public static int NBTextView_20_Grey = 2132017625;

    public static int NBTextView_24_Bold = 2132017626;

    public static int NBTextView_24_Medium = 2132017627;

    public static int NBTextView_26_Bold = 2132017628;

    public static int NBTextView_28_Bold = 2132017629;

    public static int NBTextView_32 = 2132017630;

    public static int NBTextView_32_Bold = 2132017631;

    public static int NBTextView_48_LightGrey_Bold = 2132017632;

    public static int NBTextView_Bold = 2132017633;

    public static int NBTextView_Button = 2132017634;

    public static int NBTextView_Button_16_Black_Bold = 2132017635;

    public static int NBTextView_Button_16_Blue_Bold = 2132017636;

    public static int NBTextView_Button_Black = 2132017637;

    public static int NBTextView_DarkGrey = 2132017638;

    public static int NBTextView_DarkGrey_Medium = 2132017639;

    public static int NBTextView_Grey = 2132017640;

    public static int NBTextView_Grey_Bold = 2132017641;

    public static int NBTextView_Grey_Medium = 2132017642;

    public static int NBTextView_Medium = 2132017643;

    public static int NBTextView_White = 2132017644;

    public static int NBTextView_White_Bold = 2132017645;

    public static int PDPCarouselButtonsTile = 2132017646;

    /**
     * Ripple, tab text and starting-theme entries sit outside the run above, each with its own
     * separate value.
     */
    public static int RippleEffect = 2132017661;

    public static int RippleEffectBorderless = 2132017662;

    public static int TabLayoutTextAppearance = 2132017734;

    public static int Theme_App_Starting = 2132017861;

    /**
     * Private so the class is used only through its static fields.
     */
    private DialogStyle() {
    }
}
