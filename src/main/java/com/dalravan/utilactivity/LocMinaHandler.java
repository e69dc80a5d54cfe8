/*
 * Network callbacks for the connection opened by LocPicker.requestLocation. They run on the
 * network thread, so each outcome is passed to the picker's handler as a Message instead of
 * touching views here. The connection is closed after an error or after the first reply, so each
 * request gets one answer.
 */
package com.dalravan.utilactivity;

import android.os.Message;

import com.google.gson.Gson;
import com.dalravan.entity.LocationResponse;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

class LocMinaHandler extends IoHandlerAdapter {
    final LocPicker picker;

    LocMinaHandler(LocPicker locpicker) {
        picker = locpicker;
    }

    /**
     * Failures become what=-1 with the exception message, which may be null; LocHandler then only
     * restores the buttons.
     */
    public void exceptionCaught(IoSession session, Throwable throwable)
        throws Exception
    {
        super.exceptionCaught(session, throwable);
        Message message = new Message();
        message.what = -1;
        message.obj = throwable.getMessage();
        picker.handler.sendMessage(message);
        if(session != null)
            session.close(true);
    }

    /**
     * The reply is expected as a JSON string for LocationResponse. Status 0 means success (what=1
     * with the whole response); any other status becomes what=-2 with the response's extra text
     * for a toast.
     */
    public void messageReceived(IoSession session, Object obj)
        throws Exception
    {
        super.messageReceived(session, obj);
        session.close(true);
        Gson gson = new Gson();
        LocationResponse locationResponse = gson.fromJson((String)obj, LocationResponse.class);
        if(locationResponse.getStatus() == 0)
        {
            Message message = new Message();
            message.what = 1;
            message.obj = locationResponse;
            picker.handler.sendMessage(message);
        } else
        {
            Message message = new Message();
            message.what = -2;
            message.obj = locationResponse.getExtra();
            picker.handler.sendMessage(message);
        }
    }
}
