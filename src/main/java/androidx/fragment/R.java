package androidx.fragment;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fragment_fast_out_extra_slow_in=0x7f01001c;
  }

  public static final class animator {
    private animator() {}

    public static int fragment_close_enter=0x7f020003;
    public static int fragment_close_exit=0x7f020004;
    public static int fragment_fade_enter=0x7f020005;
    public static int fragment_fade_exit=0x7f020006;
    public static int fragment_open_enter=0x7f020007;
    public static int fragment_open_exit=0x7f020008;
  }

  public static final class attr {
    private attr() {}

    public static int alpha=0x7f03002c;
    public static int font=0x7f0301e4;
    public static int fontProviderAuthority=0x7f0301e6;
    public static int fontProviderCerts=0x7f0301e7;
    public static int fontProviderFetchStrategy=0x7f0301e8;
    public static int fontProviderFetchTimeout=0x7f0301e9;
    public static int fontProviderPackage=0x7f0301ea;
    public static int fontProviderQuery=0x7f0301eb;
    public static int fontStyle=0x7f0301ed;
    public static int fontVariationSettings=0x7f0301ee;
    public static int fontWeight=0x7f0301ef;
    public static int ttcIndex=0x7f03046b;
  }

  public static final class color {
    private color() {}

    /**
     * compat
     */
    public static int notification_action_color_filter=0x7f0502f8;
    public static int notification_icon_bg_color=0x7f0502f9;
    public static int ripple_material_light=0x7f050305;
    public static int secondary_text_default_material_light=0x7f050307;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material=0x7f060056;
    public static int compat_button_inset_vertical_material=0x7f060057;
    public static int compat_button_padding_horizontal_material=0x7f060058;
    public static int compat_button_padding_vertical_material=0x7f060059;
    public static int compat_control_corner_material=0x7f06005a;
    public static int compat_notification_large_icon_max_height=0x7f06005b;
    public static int compat_notification_large_icon_max_width=0x7f06005c;
    public static int notification_action_icon_size=0x7f060305;
    public static int notification_action_text_size=0x7f060306;
    public static int notification_big_circle_margin=0x7f060307;
    public static int notification_content_margin_start=0x7f060308;
    public static int notification_large_icon_height=0x7f060309;
    public static int notification_large_icon_width=0x7f06030a;
    public static int notification_main_column_padding_top=0x7f06030b;
    public static int notification_media_narrow_margin=0x7f06030c;
    public static int notification_right_icon_size=0x7f06030d;
    public static int notification_right_side_padding_top=0x7f06030e;
    public static int notification_small_icon_background_padding=0x7f06030f;
    public static int notification_small_icon_size_as_large=0x7f060310;
    public static int notification_subtext_size=0x7f060311;
    public static int notification_top_pad=0x7f060312;
    public static int notification_top_pad_large_text=0x7f060313;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background=0x7f0700eb;
    public static int notification_bg=0x7f0700ec;
    public static int notification_bg_low=0x7f0700ed;
    public static int notification_bg_low_normal=0x7f0700ee;
    public static int notification_bg_low_pressed=0x7f0700ef;
    public static int notification_bg_normal=0x7f0700f0;
    public static int notification_bg_normal_pressed=0x7f0700f1;
    public static int notification_icon_background=0x7f0700f2;
    public static int notification_template_icon_bg=0x7f0700f4;
    public static int notification_template_icon_low_bg=0x7f0700f5;
    public static int notification_tile_bg=0x7f0700f6;
    public static int notify_panel_notification_icon_bg=0x7f0700f7;
  }

  public static final class id {
    private id() {}

    public static int accessibility_action_clickable_span=0x7f08000f;
    public static int accessibility_custom_action_0=0x7f080010;
    public static int accessibility_custom_action_1=0x7f080011;
    public static int accessibility_custom_action_10=0x7f080012;
    public static int accessibility_custom_action_11=0x7f080013;
    public static int accessibility_custom_action_12=0x7f080014;
    public static int accessibility_custom_action_13=0x7f080015;
    public static int accessibility_custom_action_14=0x7f080016;
    public static int accessibility_custom_action_15=0x7f080017;
    public static int accessibility_custom_action_16=0x7f080018;
    public static int accessibility_custom_action_17=0x7f080019;
    public static int accessibility_custom_action_18=0x7f08001a;
    public static int accessibility_custom_action_19=0x7f08001b;
    public static int accessibility_custom_action_2=0x7f08001c;
    public static int accessibility_custom_action_20=0x7f08001d;
    public static int accessibility_custom_action_21=0x7f08001e;
    public static int accessibility_custom_action_22=0x7f08001f;
    public static int accessibility_custom_action_23=0x7f080020;
    public static int accessibility_custom_action_24=0x7f080021;
    public static int accessibility_custom_action_25=0x7f080022;
    public static int accessibility_custom_action_26=0x7f080023;
    public static int accessibility_custom_action_27=0x7f080024;
    public static int accessibility_custom_action_28=0x7f080025;
    public static int accessibility_custom_action_29=0x7f080026;
    public static int accessibility_custom_action_3=0x7f080027;
    public static int accessibility_custom_action_30=0x7f080028;
    public static int accessibility_custom_action_31=0x7f080029;
    public static int accessibility_custom_action_4=0x7f08002a;
    public static int accessibility_custom_action_5=0x7f08002b;
    public static int accessibility_custom_action_6=0x7f08002c;
    public static int accessibility_custom_action_7=0x7f08002d;
    public static int accessibility_custom_action_8=0x7f08002e;
    public static int accessibility_custom_action_9=0x7f08002f;
    public static int action_container=0x7f080037;
    public static int action_divider=0x7f080039;
    public static int action_image=0x7f08003a;
    public static int action_text=0x7f080040;
    public static int actions=0x7f080041;
    public static int async=0x7f08004e;
    public static int blocking=0x7f080057;
    public static int chronometer=0x7f080065;
    public static int dialog_button=0x7f080085;
    public static int forever=0x7f0800b0;
    public static int fragment_container_view_tag=0x7f0800b1;
    public static int icon=0x7f0800c0;
    public static int icon_group=0x7f0800c1;
    public static int info=0x7f0800c8;
    public static int italic=0x7f0800cb;
    public static int line1=0x7f0800d5;
    public static int line3=0x7f0800d6;
    public static int normal=0x7f08011f;
    public static int notification_background=0x7f080120;
    public static int notification_main_column=0x7f080121;
    public static int notification_main_column_container=0x7f080122;
    public static int right_icon=0x7f08014f;
    public static int right_side=0x7f080150;
    public static int special_effects_controller_view_tag=0x7f080176;
    public static int tag_accessibility_actions=0x7f08018c;
    public static int tag_accessibility_clickable_spans=0x7f08018d;
    public static int tag_accessibility_heading=0x7f08018e;
    public static int tag_accessibility_pane_title=0x7f08018f;
    public static int tag_screen_reader_focusable=0x7f080193;
    public static int tag_transition_group=0x7f080195;
    public static int tag_unhandled_key_event_manager=0x7f080196;
    public static int tag_unhandled_key_listeners=0x7f080197;
    public static int text=0x7f080199;
    public static int text2=0x7f08019a;
    public static int time=0x7f0801a9;
    public static int title=0x7f0801aa;
    /**
     * Used to propagate {@link
     * androidx.lifecycle.Lifecycle} instances through different view hierarchies. Generally,
     * you don't need to set these yourself as the value is automatically detected based on the view
     * context.
     */
    public static int view_tree_lifecycle_owner=0x7f0801bf;
    /**
     * Used to propagate {@link
     * androidx.savedstate.SavedStateRegistry} owners through different view hierarchies. Default to
     * the view's parent as a {@link androidx.savedstate.SavedStateRegistryOwner}.
     */
    public static int view_tree_saved_state_registry_owner=0x7f0801c1;
    /**
     * Used to propagate {@link ViewModelStoreOwner} instances through different view
     * hierarchies. Default to the view's parent as a {@link
     * ViewModelStoreOwner}.
     */
    public static int view_tree_view_model_store_owner=0x7f0801c2;
    public static int visible_removing_fragment_view_tag=0x7f0801c4;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum=0x7f090044;
  }

  public static final class layout {
    private layout() {}

    public static int custom_dialog=0x7f0b001d;
    /**
     * compat
     */
    public static int notification_action=0x7f0b0062;
    public static int notification_action_tombstone=0x7f0b0063;
    public static int notification_template_custom_big=0x7f0b0064;
    public static int notification_template_icon_group=0x7f0b0065;
    public static int notification_template_part_chronometer=0x7f0b0066;
    public static int notification_template_part_time=0x7f0b0067;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow=0x7f1000bf;
  }

  public static final class style {
    private style() {}

    /**
     * compat
     */
    public static int TextAppearance_Compat_Notification=0x7f1101c3;
    public static int TextAppearance_Compat_Notification_Info=0x7f1101c4;
    public static int TextAppearance_Compat_Notification_Line2=0x7f1101c5;
    public static int TextAppearance_Compat_Notification_Time=0x7f1101c6;
    public static int TextAppearance_Compat_Notification_Title=0x7f1101c7;
    public static int Widget_Compat_NotificationActionContainer=0x7f11032e;
    public static int Widget_Compat_NotificationActionText=0x7f11032f;
  }

  public static final class styleable {
    private styleable() {}

    /**
     * Attributes that can be used with a ColorStateListItem.
     * @see #ColorStateListItem_android_color
     * @see #ColorStateListItem_android_alpha
     * @see #ColorStateListItem_android_lStar
     * @see #ColorStateListItem_alpha
     * @see #ColorStateListItem_lStar
     */
    public static int[] ColorStateListItem={0x010101a5, 0x0101031f, 0x01010647, 0x7f03002c, 0x7f030247};
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:color
     */
    public static int ColorStateListItem_android_color=0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     *
     *
     * <p>May be a floating point value, such as "<code>1.2</code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     *
     * <p>This may also be a <code><a href="#DimensionValue">dimension value</a></code>.
     * @attr name android:alpha
     */
    public static int ColorStateListItem_android_alpha=1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#lStar}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     * @attr name android:lStar
     */
    public static int ColorStateListItem_android_lStar=2;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#alpha}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     * @attr name androidx.fragment:alpha
     */
    public static int ColorStateListItem_alpha=3;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#lStar}
     * attribute's value can be found in the {@link #ColorStateListItem} array.
     * @attr name androidx.fragment:lStar
     */
    public static int ColorStateListItem_lStar=4;
    /**
     * Attributes that can be used with a FontFamily.
     *          <p>Includes the following attributes:</p>
     *          <table>
     *          <colgroup align="left" />
     *          <colgroup align="left" />
     *          <tr><th>Attribute</th><th>Description</th></tr>
     *          <tr><td><code>{@link #FontFamily_fontProviderAuthority androidx.fragment:fontProviderAuthority}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamily_fontProviderCerts androidx.fragment:fontProviderCerts}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy androidx.fragment:fontProviderFetchStrategy}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout androidx.fragment:fontProviderFetchTimeout}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamily_fontProviderPackage androidx.fragment:fontProviderPackage}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamily_fontProviderQuery androidx.fragment:fontProviderQuery}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamily_fontProviderSystemFontFamily androidx.fragment:fontProviderSystemFontFamily}</code></td><td></td></tr>
     *          </table>
     *          @see #FontFamily_fontProviderAuthority
     *          @see #FontFamily_fontProviderCerts
     *          @see #FontFamily_fontProviderSystemFontFamily
     *          @see #FontFamily_fontProviderFetchStrategy
     *          @see #FontFamily_fontProviderFetchTimeout
     *          @see #FontFamily_fontProviderPackage
     *          @see #FontFamily_fontProviderQuery
     */
    public static int[] FontFamily={0x7f0301e6, 0x7f0301e7, 0x7f0301e8, 0x7f0301e9, 0x7f0301ea, 0x7f0301eb, 0x7f0301ec};
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontProviderAuthority}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.fragment:fontProviderAuthority
     */
    public static int FontFamily_fontProviderAuthority=0;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontProviderCerts}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.fragment:fontProviderCerts
     */
    public static int FontFamily_fontProviderCerts=1;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontProviderFetchStrategy}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.fragment:fontProviderFetchStrategy
     */
    public static int FontFamily_fontProviderFetchStrategy=2;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontProviderFetchTimeout}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.fragment:fontProviderFetchTimeout
     */
    public static int FontFamily_fontProviderFetchTimeout=3;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontProviderPackage}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.fragment:fontProviderPackage
     */
    public static int FontFamily_fontProviderPackage=4;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontProviderQuery}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.fragment:fontProviderQuery
     */
    public static int FontFamily_fontProviderQuery=5;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontProviderSystemFontFamily}
     * attribute's value can be found in the {@link #FontFamily} array.
     * @attr name androidx.fragment:fontProviderSystemFontFamily
     */
    public static int FontFamily_fontProviderSystemFontFamily=6;
    /**
     * Attributes that can be used with a Font.
     *          <p>Includes the following attributes:</p>
     *          <table>
     *          <colgroup align="left" />
     *          <colgroup align="left" />
     *          <tr><th>Attribute</th><th>Description</th></tr>
     *          <tr><td><code>{@link #FontFamilyFont_android_font android:font}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_android_fontStyle android:fontStyle}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_android_fontVariationSettings android:fontVariationSettings}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_android_fontWeight android:fontWeight}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_android_ttcIndex android:ttcIndex}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_font androidx.fragment:font}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_fontStyle androidx.fragment:fontStyle}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_fontVariationSettings androidx.fragment:fontVariationSettings}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_fontWeight androidx.fragment:fontWeight}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FontFamilyFont_ttcIndex androidx.fragment:ttcIndex}</code></td><td></td></tr>
     *          </table>
     *          @see #FontFamilyFont_android_font
     *          @see #FontFamilyFont_android_fontStyle
     *          @see #FontFamilyFont_android_fontVariationSettings
     *          @see #FontFamilyFont_android_fontWeight
     *          @see #FontFamilyFont_android_ttcIndex
     *          @see #FontFamilyFont_font
     *          @see #FontFamilyFont_fontStyle
     *          @see #FontFamilyFont_fontVariationSettings
     *          @see #FontFamilyFont_fontWeight
     *          @see #FontFamilyFont_ttcIndex
     */
    public static int[] FontFamilyFont={0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0301e4, 0x7f0301ed, 0x7f0301ee, 0x7f0301ef, 0x7f03046b};
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:font
     */
    public static int FontFamilyFont_android_font=0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * <p>May be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character;
     * @attr name android:fontStyle
     */
    public static int FontFamilyFont_android_fontStyle=2;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * <p>May be a string value, using '\\;' to escape characters such as '\\n' or '\\uxxxx' for a unicode character;
     * @attr name android:fontVariationSettings
     */
    public static int FontFamilyFont_android_fontVariationSettings=4;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * <p>May be an integer value, such as "<code>100</code>".
     * @attr name android:fontWeight
     */
    public static int FontFamilyFont_android_fontWeight=1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     *
     *
     * <p>May be an integer value, such as "<code>100</code>".
     * @attr name android:ttcIndex
     */
    public static int FontFamilyFont_android_ttcIndex=3;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#font}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.fragment:font
     */
    public static int FontFamilyFont_font=5;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontStyle}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.fragment:fontStyle
     */
    public static int FontFamilyFont_fontStyle=6;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontVariationSettings}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.fragment:fontVariationSettings
     */
    public static int FontFamilyFont_fontVariationSettings=7;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#fontWeight}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.fragment:fontWeight
     */
    public static int FontFamilyFont_fontWeight=8;
    /**
     * <p>This symbol is the offset where the {@link .R.attr#ttcIndex}
     * attribute's value can be found in the {@link #FontFamilyFont} array.
     * @attr name androidx.fragment:ttcIndex
     */
    public static int FontFamilyFont_ttcIndex=9;
    /**
     * Attributes that can be used with a Fragment.
     *          <p>Includes the following attributes:</p>
     *          <table>
     *          <colgroup align="left" />
     *          <colgroup align="left" />
     *          <tr><th>Attribute</th><th>Description</th></tr>
     *          <tr><td><code>{@link #Fragment_android_id android:id}</code></td><td></td></tr>
     *          <tr><td><code>{@link #Fragment_android_name android:name}</code></td><td></td></tr>
     *          <tr><td><code>{@link #Fragment_android_tag android:tag}</code></td><td></td></tr>
     *          </table>
     *          @see #Fragment_android_id
     *          @see #Fragment_android_name
     *          @see #Fragment_android_tag
     */
    public static int[] Fragment={0x01010003, 0x010100d0, 0x010100d1};
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#id}
     * attribute's value can be found in the {@link #Fragment} array.
     * @attr name android:id
     */
    public static int Fragment_android_id=1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#name}
     * attribute's value can be found in the {@link #Fragment} array.
     * @attr name android:name
     */
    public static int Fragment_android_name=0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tag}
     * attribute's value can be found in the {@link #Fragment} array.
     * @attr name android:tag
     */
    public static int Fragment_android_tag=2;
    /**
     * Attributes that can be used with a FragmentContainerView.
     *          <p>Includes the following attributes:</p>
     *          <table>
     *          <colgroup align="left" />
     *          <colgroup align="left" />
     *          <tr><th>Attribute</th><th>Description</th></tr>
     *          <tr><td><code>{@link #FragmentContainerView_android_name android:name}</code></td><td></td></tr>
     *          <tr><td><code>{@link #FragmentContainerView_android_tag android:tag}</code></td><td></td></tr>
     *          </table>
     *          @see #FragmentContainerView_android_name
     *          @see #FragmentContainerView_android_tag
     */
    public static int[] FragmentContainerView={0x01010003, 0x010100d1};
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#name}
     * attribute's value can be found in the {@link #FragmentContainerView} array.
     * @attr name android:name
     */
    public static int FragmentContainerView_android_name=0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tag}
     * attribute's value can be found in the {@link #FragmentContainerView} array.
     * @attr name android:tag
     */
    public static int FragmentContainerView_android_tag=1;
    /**
     * Attributes that can be used with a GradientColor.
     */
    public static int[] GradientColor={0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:centerColor
     */
    public static int GradientColor_android_centerColor=7;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:centerX
     */
    public static int GradientColor_android_centerX=3;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#centerY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:centerY
     */
    public static int GradientColor_android_centerY=4;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:endColor
     */
    public static int GradientColor_android_endColor=1;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:endX
     */
    public static int GradientColor_android_endX=10;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#endY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:endY
     */
    public static int GradientColor_android_endY=11;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#gradientRadius}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:gradientRadius
     */
    public static int GradientColor_android_gradientRadius=5;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startColor}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:startColor
     */
    public static int GradientColor_android_startColor=0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startX}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:startX
     */
    public static int GradientColor_android_startX=8;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#startY}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:startY
     */
    public static int GradientColor_android_startY=9;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#tileMode}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>clamp</code></td><td>0</td><td></td></tr>
     * <tr><td><code>repeat</code></td><td>1</td><td></td></tr>
     * <tr><td><code>mirror</code></td><td>2</td><td></td></tr>
     * </table>
     * @attr name android:tileMode
     */
    public static int GradientColor_android_tileMode=6;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#type}
     * attribute's value can be found in the {@link #GradientColor} array.
     *
     *
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>linear</code></td><td>0</td><td></td></tr>
     * <tr><td><code>radial</code></td><td>1</td><td></td></tr>
     * <tr><td><code>sweep</code></td><td>2</td><td></td></tr>
     * </table>
     * @attr name android:type
     */
    public static int GradientColor_android_type=2;
    /**
     * Data used to build a set of gradient colors
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #GradientColorItem_android_color android:color}</code></td><td></td></tr>
     * <tr><td><code>{@link #GradientColorItem_android_offset android:offset}</code></td><td></td></tr>
     * </table>
     * @see #GradientColorItem_android_color
     * @see #GradientColorItem_android_offset
     */
    public static int[] GradientColorItem={0x010101a5, 0x01010514};
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#color}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     *
     *
     * <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
     * "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
     * "<code>#<i>aarrggbb</i></code>".
     *
     * <p>May be a reference to another resource, in the form
     * "<code>@[+][<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
     * attribute in the form
     * "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
     * @attr name android:color
     */
    public static int GradientColorItem_android_color=0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#offset}
     * attribute's value can be found in the {@link #GradientColorItem} array.
     *
     *
     * <p>May be a floating point value, such as "<code>1.2</code>".
     * @attr name android:offset
     */
    public static int GradientColorItem_android_offset=1;
  }
}
