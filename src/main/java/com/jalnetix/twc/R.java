package com.jalnetix.twc;

public final class R {
  private R() {}
  public static final class color {
    public static int bootsplash_background=0x7f060025;
    public static int primary_dark=0x7f060318;
    private color() {}
  }
  public static final class drawable {
    public static int banner=0x7f08007a;
    public static int bootsplash=0x7f08007b;
    public static int node_modules_reactnavigation_elements_src_assets_backicon=0x7f080141;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f080142;
    public static int src_assets_account_qr=0x7f08016d;
    public static int src_assets_account_qr_samsung=0x7f08016e;
    public static int src_assets_account_qr_vizio=0x7f08016f;
    public static int src_assets_errorsymbol=0x7f080170;
    public static int src_assets_icons_alertsanimated_alertash=0x7f080171;
    public static int src_assets_icons_alertsanimated_alertavalanche=0x7f080172;
    public static int src_assets_icons_alertsanimated_alertcold=0x7f080173;
    public static int src_assets_icons_alertsanimated_alertdust=0x7f080174;
    public static int src_assets_icons_alertsanimated_alertearthquake=0x7f080175;
    public static int src_assets_icons_alertsanimated_alertfire=0x7f080176;
    public static int src_assets_icons_alertsanimated_alertflood=0x7f080177;
    public static int src_assets_icons_alertsanimated_alertfog=0x7f080178;
    public static int src_assets_icons_alertsanimated_alertfreeze=0x7f080179;
    public static int src_assets_icons_alertsanimated_alertfrost=0x7f08017a;
    public static int src_assets_icons_alertsanimated_alertgeneric=0x7f08017b;
    public static int src_assets_icons_alertsanimated_alerthazard=0x7f08017c;
    public static int src_assets_icons_alertsanimated_alertheat=0x7f08017d;
    public static int src_assets_icons_alertsanimated_alerthurricane=0x7f08017e;
    public static int src_assets_icons_alertsanimated_alerticy=0x7f08017f;
    public static int src_assets_icons_alertsanimated_alertpollution=0x7f080180;
    public static int src_assets_icons_alertsanimated_alertsmoke=0x7f080181;
    public static int src_assets_icons_alertsanimated_alertsnow=0x7f080182;
    public static int src_assets_icons_alertsanimated_alertsurge=0x7f080183;
    public static int src_assets_icons_alertsanimated_alerttornado=0x7f080184;
    public static int src_assets_icons_alertsanimated_alerttropicalstorm=0x7f080185;
    public static int src_assets_icons_alertsanimated_alerttstorm=0x7f080186;
    public static int src_assets_icons_alertsanimated_alertvolcano=0x7f080187;
    public static int src_assets_icons_alertsanimated_alertwindy=0x7f080188;
    public static int src_assets_icons_alertsnonplated_alertash=0x7f080189;
    public static int src_assets_icons_alertsnonplated_alertcold=0x7f08018a;
    public static int src_assets_icons_alertsnonplated_alertdust=0x7f08018b;
    public static int src_assets_icons_alertsnonplated_alertflood=0x7f08018c;
    public static int src_assets_icons_alertsnonplated_alertfog=0x7f08018d;
    public static int src_assets_icons_alertsnonplated_alertfreeze=0x7f08018e;
    public static int src_assets_icons_alertsnonplated_alertfrost=0x7f08018f;
    public static int src_assets_icons_alertsnonplated_alertheat=0x7f080190;
    public static int src_assets_icons_alertsnonplated_alerthurricane=0x7f080191;
    public static int src_assets_icons_alertsnonplated_alerticy=0x7f080192;
    public static int src_assets_icons_alertsnonplated_alertpollution=0x7f080193;
    public static int src_assets_icons_alertsnonplated_alertsmoke=0x7f080194;
    public static int src_assets_icons_alertsnonplated_alertsnow=0x7f080195;
    public static int src_assets_icons_alertsnonplated_alerttornado=0x7f080196;
    public static int src_assets_icons_alertsnonplated_alerttropicalstorm=0x7f080197;
    public static int src_assets_icons_alertsnonplated_alerttstorm=0x7f080198;
    public static int src_assets_icons_alertsnonplated_alertwindy=0x7f080199;
    public static int src_assets_icons_alertwhite=0x7f08019a;
    public static int src_assets_icons_animated_blowingsnow=0x7f08019b;
    public static int src_assets_icons_animated_clearnight=0x7f08019c;
    public static int src_assets_icons_animated_clearwindynight=0x7f08019d;
    public static int src_assets_icons_animated_cloudy=0x7f08019e;
    public static int src_assets_icons_animated_cloudywindy=0x7f08019f;
    public static int src_assets_icons_animated_drizzle=0x7f0801a0;
    public static int src_assets_icons_animated_dust=0x7f0801a1;
    public static int src_assets_icons_animated_flurries=0x7f0801a2;
    public static int src_assets_icons_animated_fog=0x7f0801a3;
    public static int src_assets_icons_animated_fogdrizzle=0x7f0801a4;
    public static int src_assets_icons_animated_hail=0x7f0801a5;
    public static int src_assets_icons_animated_hailrain=0x7f0801a6;
    public static int src_assets_icons_animated_haze=0x7f0801a7;
    public static int src_assets_icons_animated_heavyrain=0x7f0801a8;
    public static int src_assets_icons_animated_heavysnow=0x7f0801a9;
    public static int src_assets_icons_animated_icy=0x7f0801aa;
    public static int src_assets_icons_animated_moonshowernight=0x7f0801ab;
    public static int src_assets_icons_animated_moonsnownight=0x7f0801ac;
    public static int src_assets_icons_animated_moontstormnight=0x7f0801ad;
    public static int src_assets_icons_animated_mostlyclearnight=0x7f0801ae;
    public static int src_assets_icons_animated_mostlycloudyday=0x7f0801af;
    public static int src_assets_icons_animated_mostlycloudynight=0x7f0801b0;
    public static int src_assets_icons_animated_mostlysunnyday=0x7f0801b1;
    public static int src_assets_icons_animated_na=0x7f0801b2;
    public static int src_assets_icons_animated_partlycloudyday=0x7f0801b3;
    public static int src_assets_icons_animated_partlycloudynight=0x7f0801b4;
    public static int src_assets_icons_animated_partlycloudywindyday=0x7f0801b5;
    public static int src_assets_icons_animated_partlycloudywindynight=0x7f0801b6;
    public static int src_assets_icons_animated_rain=0x7f0801b7;
    public static int src_assets_icons_animated_rainsnow=0x7f0801b8;
    public static int src_assets_icons_animated_rainwind=0x7f0801b9;
    public static int src_assets_icons_animated_sctdshowers=0x7f0801ba;
    public static int src_assets_icons_animated_showers=0x7f0801bb;
    public static int src_assets_icons_animated_smoke=0x7f0801bc;
    public static int src_assets_icons_animated_snow=0x7f0801bd;
    public static int src_assets_icons_animated_snowice=0x7f0801be;
    public static int src_assets_icons_animated_snowshowers=0x7f0801bf;
    public static int src_assets_icons_animated_snowthunder=0x7f0801c0;
    public static int src_assets_icons_animated_sunnyday=0x7f0801c1;
    public static int src_assets_icons_animated_sunnydaywhite=0x7f0801c2;
    public static int src_assets_icons_animated_sunnywindyday=0x7f0801c3;
    public static int src_assets_icons_animated_sunrisesunset=0x7f0801c4;
    public static int src_assets_icons_animated_sunshowerday=0x7f0801c5;
    public static int src_assets_icons_animated_sunsnowday=0x7f0801c6;
    public static int src_assets_icons_animated_suntstormday=0x7f0801c7;
    public static int src_assets_icons_animated_tornado=0x7f0801c8;
    public static int src_assets_icons_animated_tstorm=0x7f0801c9;
    public static int src_assets_icons_animated_windy=0x7f0801ca;
    public static int src_assets_icons_blowingsnow=0x7f0801cb;
    public static int src_assets_icons_clearnight=0x7f0801cc;
    public static int src_assets_icons_clearwindynight=0x7f0801cd;
    public static int src_assets_icons_cloudy=0x7f0801ce;
    public static int src_assets_icons_cloudywindy=0x7f0801cf;
    public static int src_assets_icons_drizzle=0x7f0801d0;
    public static int src_assets_icons_dust=0x7f0801d1;
    public static int src_assets_icons_editicons_arrow_left=0x7f0801d2;
    public static int src_assets_icons_editicons_arrow_right=0x7f0801d3;
    public static int src_assets_icons_editicons_toggleon=0x7f0801d4;
    public static int src_assets_icons_flurries=0x7f0801d5;
    public static int src_assets_icons_fog=0x7f0801d6;
    public static int src_assets_icons_fogdrizzle=0x7f0801d7;
    public static int src_assets_icons_greencheck=0x7f0801d8;
    public static int src_assets_icons_hail=0x7f0801d9;
    public static int src_assets_icons_hailrain=0x7f0801da;
    public static int src_assets_icons_haze=0x7f0801db;
    public static int src_assets_icons_heavyrain=0x7f0801dc;
    public static int src_assets_icons_heavysnow=0x7f0801dd;
    public static int src_assets_icons_icy=0x7f0801de;
    public static int src_assets_icons_locations_default=0x7f0801df;
    public static int src_assets_icons_locations_defaultfocused=0x7f0801e0;
    public static int src_assets_icons_locations_delete=0x7f0801e1;
    public static int src_assets_icons_locations_deletefocused=0x7f0801e2;
    public static int src_assets_icons_locations_edit=0x7f0801e3;
    public static int src_assets_icons_locations_editfocused=0x7f0801e4;
    public static int src_assets_icons_moon_f=0x7f0801e5;
    public static int src_assets_icons_moon_fq=0x7f0801e6;
    public static int src_assets_icons_moon_lq=0x7f0801e7;
    public static int src_assets_icons_moon_n=0x7f0801e8;
    public static int src_assets_icons_moon_wnc=0x7f0801e9;
    public static int src_assets_icons_moon_wng=0x7f0801ea;
    public static int src_assets_icons_moon_wxc=0x7f0801eb;
    public static int src_assets_icons_moon_wxg=0x7f0801ec;
    public static int src_assets_icons_moonshowernight=0x7f0801ed;
    public static int src_assets_icons_moonsnownight=0x7f0801ee;
    public static int src_assets_icons_moontstormnight=0x7f0801ef;
    public static int src_assets_icons_mostlyclearnight=0x7f0801f0;
    public static int src_assets_icons_mostlycloudyday=0x7f0801f1;
    public static int src_assets_icons_mostlycloudynight=0x7f0801f2;
    public static int src_assets_icons_mostlysunnyday=0x7f0801f3;
    public static int src_assets_icons_na=0x7f0801f4;
    public static int src_assets_icons_partlycloudyday=0x7f0801f5;
    public static int src_assets_icons_partlycloudynight=0x7f0801f6;
    public static int src_assets_icons_partlycloudywindyday=0x7f0801f7;
    public static int src_assets_icons_partlycloudywindynight=0x7f0801f8;
    public static int src_assets_icons_rain=0x7f0801f9;
    public static int src_assets_icons_rainsnow=0x7f0801fa;
    public static int src_assets_icons_rainwind=0x7f0801fb;
    public static int src_assets_icons_redcancel=0x7f0801fc;
    public static int src_assets_icons_sctdshowers=0x7f0801fd;
    public static int src_assets_icons_settings=0x7f0801fe;
    public static int src_assets_icons_showers=0x7f0801ff;
    public static int src_assets_icons_smoke=0x7f080200;
    public static int src_assets_icons_snow=0x7f080201;
    public static int src_assets_icons_snowice=0x7f080202;
    public static int src_assets_icons_snowshowers=0x7f080203;
    public static int src_assets_icons_snowthunder=0x7f080204;
    public static int src_assets_icons_sun_sunrise=0x7f080205;
    public static int src_assets_icons_sun_sunset=0x7f080206;
    public static int src_assets_icons_sunnyday=0x7f080207;
    public static int src_assets_icons_sunnywindyday=0x7f080208;
    public static int src_assets_icons_sunshowerday=0x7f080209;
    public static int src_assets_icons_sunsnowday=0x7f08020a;
    public static int src_assets_icons_suntstormday=0x7f08020b;
    public static int src_assets_icons_tornado=0x7f08020c;
    public static int src_assets_icons_tstorm=0x7f08020d;
    public static int src_assets_icons_twc_logo=0x7f08020e;
    public static int src_assets_icons_vod_pause=0x7f08020f;
    public static int src_assets_icons_vod_play=0x7f080210;
    public static int src_assets_icons_vod_playfocused=0x7f080211;
    public static int src_assets_icons_vod_reload=0x7f080212;
    public static int src_assets_icons_vod_reloadfocused=0x7f080213;
    public static int src_assets_icons_windy=0x7f080214;
    public static int src_assets_icons_xfinitylogo=0x7f080215;
    public static int src_assets_location=0x7f080216;
    public static int src_assets_logo=0x7f080217;
    public static int src_assets_logo_espanol=0x7f080218;
    public static int src_assets_logo_pattrn=0x7f080219;
    public static int src_assets_map_change_map_filter=0x7f08021a;
    public static int src_assets_map_change_map_filter_focused=0x7f08021b;
    public static int src_assets_map_change_map_view=0x7f08021c;
    public static int src_assets_map_legends_alerts=0x7f08021d;
    public static int src_assets_map_legends_breathing_index=0x7f08021e;
    public static int src_assets_map_legends_feels_like=0x7f08021f;
    public static int src_assets_map_legends_future_radar=0x7f080220;
    public static int src_assets_map_legends_lightning=0x7f080221;
    public static int src_assets_map_legends_radar=0x7f080222;
    public static int src_assets_map_legends_radarshort=0x7f080223;
    public static int src_assets_map_legends_satellite=0x7f080224;
    public static int src_assets_map_legends_temperature=0x7f080225;
    public static int src_assets_map_legends_wind=0x7f080226;
    public static int src_assets_map_lightning_bolt=0x7f080227;
    public static int src_assets_map_map_home_pin_large=0x7f080228;
    public static int src_assets_map_map_home_pin_small=0x7f080229;
    public static int src_assets_map_map_loading_background=0x7f08022a;
    public static int src_assets_map_map_loading_pin=0x7f08022b;
    public static int src_assets_map_mapbox_logo=0x7f08022c;
    public static int src_assets_onboarding_qr=0x7f08022d;
    public static int src_assets_placeholder_twclogo=0x7f08022e;
    public static int src_assets_sad_cloud=0x7f08022f;
    public static int src_assets_settings_help_qr=0x7f080230;
    public static int src_assets_settings_privacy_legal_qr=0x7f080231;
    public static int src_assets_success_checkmark=0x7f080232;
    public static int src_assets_video_stream=0x7f080233;
    public static int src_assets_video_stream_pattrn=0x7f080234;
    public static int src_assets_video_stream_spanish=0x7f080235;
    private drawable() {}
  }
  public static final class integer {
    public static int react_native_dev_server_port=0x7f0b0045;
    public static int react_native_inspector_proxy_port=0x7f0b0046;
    private integer() {}
  }
  public static final class mipmap {
    public static int bootsplash_logo=0x7f0f0000;
    public static int ic_launcher=0x7f0f0001;
    public static int ic_launcher_round=0x7f0f0002;
    private mipmap() {}
  }
  public static final class raw {
    public static int charles_ssl_cert=0x7f110000;
    private raw() {}
  }
  public static final class string {
    public static int app_host=0x7f12001d;
    public static int app_name=0x7f12001e;
    public static int app_scheme=0x7f12001f;
    private string() {}
  }
  public static final class style {
    public static int AppTheme=0x7f13000d;
    public static int BootTheme=0x7f130124;
    private style() {}
  }
  public static final class xml {
    public static int network_security_config=0x7f150001;
    private xml() {}
  }
}
