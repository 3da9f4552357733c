package com.umeng;

public final class R {
	
    private R() {
	}
    
	public static final class drawable {

		public static final int umeng_socialize_back_icon = 0x7f070322;
		public static final int umeng_socialize_btn_bg = 0x7f070323;
		public static final int umeng_socialize_copy = 0x7f070324;
		public static final int umeng_socialize_copyurl = 0x7f070325;
		public static final int umeng_socialize_delete = 0x7f070326;
		public static final int umeng_socialize_edit_bg = 0x7f070327;
		public static final int umeng_socialize_menu_default = 0x7f070329;
		public static final int umeng_socialize_more = 0x7f07032a;
		public static final int umeng_socialize_share_music = 0x7f07032b;
		public static final int umeng_socialize_share_video = 0x7f07032c;
		public static final int umeng_socialize_share_web = 0x7f07032d;

		private drawable() {
		}
	}

	public static final class id {
		public static final int progress_bar_parent = 0x7f080334;
		
		public static final int root = 0x7f08038f;
		
		public static final int socialize_image_view = 0x7f0803ca;
		public static final int socialize_text_view = 0x7f0803cb;

		public static final int webView = 0x7f08063f;

		public static final int umeng_back = 0x7f0805ef;
		public static final int umeng_del = 0x7f0805f0;
		public static final int umeng_image_edge = 0x7f0805f1;
		public static final int umeng_share_btn = 0x7f0805f2;
		public static final int umeng_share_icon = 0x7f0805f3;
		public static final int umeng_socialize_follow = 0x7f0805f4;
		public static final int umeng_socialize_follow_check = 0x7f0805f5;
		public static final int umeng_socialize_share_bottom_area = 0x7f0805f6;
		public static final int umeng_socialize_share_edittext = 0x7f0805f7;
		public static final int umeng_socialize_share_titlebar = 0x7f0805f8;
		public static final int umeng_socialize_share_word_num = 0x7f0805f9;
		public static final int umeng_socialize_titlebar = 0x7f0805fa;
		public static final int umeng_title = 0x7f0805fb;
		public static final int umeng_web_title = 0x7f0805fc;

		private id() {
		}
	}

	public static final class layout {

		public static final int socialize_share_menu_item = 0x7f0b0143;
		public static final int umeng_socialize_oauth_dialog = 0x7f0b0151;
		public static final int umeng_socialize_share = 0x7f0b0152;

		private layout() {
		}
	}

	public static final class string {

		public static final int app_name = 0x7f0f003a;
		public static final int umeng_socialize_sharetodouban = 0x7f0f03ab;
		public static final int umeng_socialize_sharetolinkin = 0x7f0f03ac;
		public static final int umeng_socialize_sharetorenren = 0x7f0f03ad;
		public static final int umeng_socialize_sharetosina = 0x7f0f03ae;
		public static final int umeng_socialize_sharetotencent = 0x7f0f03af;
		public static final int umeng_socialize_sharetotwitter = 0x7f0f03b0;

		private string() {
		}
	}
    
	public static final class style {
		public static final int Theme_UMDefault = 0x7f10014a;
	    public static final int umeng_socialize_popup_dialog = 0x7f1001cf;

		private style() {
		}
    }
}
