package com.dalravan.appmanage;

import android.content.Intent;
import android.os.Message;

import com.android.hook.SettingsStore;
import com.dalravan.entity.OneResponse;
import com.google.gson.Gson;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

/**
 * Network callbacks of the launch request (10009). Status 0 makes the reply's record the one in
 * use and starts the app; errors go to RecordHandler as what 1 (the reply's extra) or 2.
 */
class LaunchMinaHandler extends IoHandlerAdapter {
    final RecordListFragment fragment;

    LaunchMinaHandler(final RecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable throwable) throws Exception {
        super.exceptionCaught(session, throwable);
        Message message = new Message();
        message.what = 2;
        fragment.handler.sendMessage(message);
        if(session != null)
            session.close(true);
    }

    @Override
    public void messageReceived(IoSession session, Object obj) throws Exception {
        super.messageReceived(session, obj);
        session.close(true);
        OneResponse response = new Gson().fromJson((String)obj, OneResponse.class);
        if(response.getStatus() == 0) {
            SettingsStore.putSetting("token", response.getToken());
            Intent intent = new Intent();
            intent.setAction("com.dalravan.loc.CURRENT_VDCHANGE2USE_ACTION");
            intent.putExtra("virtualEnvRecordEntity", response.getData());
            fragment.getActivity().sendBroadcast(intent);
            // The progress stays shown; the started app takes the screen.
            fragment.getActivity().startActivity(fragment.getActivity().getPackageManager().getLaunchIntentForPackage(fragment.pack));
        } else {
            Message message = new Message();
            message.what = 1;
            message.obj = response.getExtra();
            fragment.handler.sendMessage(message);
        }
    }
}
