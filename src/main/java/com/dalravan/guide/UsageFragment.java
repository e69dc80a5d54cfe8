/*
 * The guide's usage page: a text on how to use the app.
 */
package com.dalravan.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class UsageFragment extends Fragment {

	public static UsageFragment newInstance() {
		return new UsageFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView textView = new TextView(getActivity());
		textView.setPadding(16, 16, 16, 16);
		textView.setText("使用说明：\n"
				+ "1.点击标题栏的“定位”，在地图上点选一个位置并确定，它就是当前的模拟位置，显示在标题上。\n"
				+ "2.点击应用图标，以当前模拟位置启动该应用。\n"
				+ "3.长按应用图标，管理它的轨迹记录：添加、选择、导出、导入、清空，用所选记录启动，或打开轨迹开关逐点移动。\n"
				+ "4.未升级时，点击应用先提示升级，可选“直接启动”；长按管理记录需升级高级会员。");
		return textView;
	}
}
