/*
 * The guide's questions page: answers to common questions.
 */
package com.dalravan.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FaqFragment extends Fragment {

	public static FaqFragment newInstance() {
		return new FaqFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView textView = new TextView(getActivity());
		textView.setPadding(16, 16, 16, 16);
		textView.setText("常见问题：\n"
				+ "问：点击应用提示“模拟环境未创建”？\n答：先点“定位”选一个位置。\n"
				+ "问：轨迹开关打不开？\n答：先添加轨迹记录并选择起始点；同一时间只能运行一个应用的轨迹。\n"
				+ "问：备份在哪里？\n答：/sdcard/zs8kloc/ 目录下。");
		return textView;
	}
}
