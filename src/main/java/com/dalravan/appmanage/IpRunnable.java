package com.dalravan.appmanage;

import com.android.helper.NetworkHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Finds the phone's IP and sends it to AppListHandler: what 1 the first IPv4 address that is not
 * loopback, 2 no network connected, 3 none found or an error, with its text.
 */
class IpRunnable implements Runnable {
    final AppPadFragment fragment;

    IpRunnable(final AppPadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(!NetworkHelper.isConnected(fragment.getActivity())) {
            fragment.handler.sendEmptyMessage(2);
            return;
        }
        try {
            for(NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for(InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if(!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        fragment.handler.sendMessage(fragment.handler.obtainMessage(1, address.getHostAddress()));
                        return;
                    }
                }
            }
            fragment.handler.sendMessage(fragment.handler.obtainMessage(3, "未找到IP地址"));
        } catch(Exception e) {
            fragment.handler.sendMessage(fragment.handler.obtainMessage(3, "获取IP失败：" + e.getMessage()));
        }
    }
}
