/*
 * A single-page fragment shows a support QQ number from Contact.getQq() and a text whose web
 * addresses are made clickable. Its button opens a QQ chat with that number and then copies the
 * number to the clipboard. The views are looked up in onCreateView and kept in fields, so onClick
 * relies on onCreateView having run first.
 */
package com.dalravan.guide;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.helper.Contact;
import com.analytics.agent.EventTracker;
import com.dalravan.loc.R;

public final class ContactFragment extends Fragment implements View.OnClickListener {
   
	/**
	 * Takes no arguments and sets no fields, so every call returns a new fragment whose view
	 * fields stay null until onCreateView runs.
	 */
	public static ContactFragment newInstance() {
		return new ContactFragment();
	}
	/**
	 * The button both puts this number into the chat URL and copies it; the field is set in
	 * onCreateView.
	 */
	private TextView qqView = null;
	private Button qqButton = null;
	private TextView webView  = null;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qqBtn:
            	// Opens a QQ chat with the shown number, then copies the number to the clipboard
            	try {
            	// The text is appended as it stands, so whatever the view holds becomes the uin
            	// query value.
            	String url="mqqwpa://im/chat?chat_type=wpa&uin="+qqView.getText().toString();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            	}catch (Exception e) {
            		Toast.makeText(getActivity(), "会话失败，请自行联系客服", Toast.LENGTH_LONG).show();
				}
            	ClipboardManager clipboard=(ClipboardManager) this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            	clipboard.setText(qqView.getText().toString());
            	EventTracker.trackEvent(this.getActivity(), "kefuqq", "指引页面");
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tur1fragment, null);
        qqView = rootView.findViewById(R.id.qq);
        qqView.setText(Contact.getQq());
        qqButton = rootView.findViewById(R.id.qqBtn);
        qqButton.setOnClickListener(this);
        webView = rootView.findViewById(R.id.web);
        // Turns web addresses in the text into links; the movement method set on the next line is
        // what lets taps on them open.
        webView.setAutoLinkMask(Linkify.WEB_URLS);
        webView.setMovementMethod(LinkMovementMethod.getInstance());
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.pageEnd("FirFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.pageStart("FirFragment");
    }

}
