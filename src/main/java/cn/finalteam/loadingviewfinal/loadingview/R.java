package cn.finalteam.loadingviewfinal.loadingview;

public final class R {

	public static final class id{
		public static final int click = 0x7f0e0053;
		public static final int scroll =0x7f0e0038;
		public static final int pb_loading=0x7f0e0163;
		public static final int tv_loading_msg=0x7f0e0164;

	}

	public static final class layout{
		public static final int loading_view_final_footer_default = 0x7f04006d;
    }

	public static final class string{
		public static final int loading_view_click_loading_more = 0x7f07009b;
		public static final int loading_view_loading = 0x7f07009c;
		public static final int loading_view_net_error = 0x7f07009d;
		public static final int loading_view_no_more = 0x7f07009e;
	}

	public static final class attr{
		public static final int loadMoreMode = 0x7f010109;
		public static final int loadMoreView = 0x7f01010a;
		public static final int noLoadMoreHideView = 0x7f01010b;
	}

	public static final class styleable{
		public static final int[] LoadingViewFinal={
			0x7f010109, 0x7f01010a, 0x7f01010b
		};
		public static final int LoadingViewFinal_loadMoreMode = 0;
		public static final int LoadingViewFinal_loadMoreView = 1;
		public static final int LoadingViewFinal_noLoadMoreHideView = 2;
	}
}
