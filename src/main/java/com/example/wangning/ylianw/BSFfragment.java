package com.example.wangning.ylianw;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wangning.ylianw.fragmnet.wode.mymessageActivity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Base of the app's fragments: the loading dialog, the device IP sent with health-archive
 * requests, and the "完善信息" prompt that leads to mymessageActivity, as in BaseActivity.
 */
public class BSFfragment extends Fragment {
    protected Dialog mDialog;
    private PopupWindow ABwindow;

    public void progress(Context cxt) {
        // The same loading dialog as the host screens (all BaseActivity); each call closes any
        // previous dialog before replacing mDialog.
        progressCancel();
        this.mDialog = ((BaseActivity) getActivity()).prepareDialog(cxt, "");
        this.mDialog.show();
    }

    public void progressCancel() {
        if (this.mDialog != null) {
            this.mDialog.cancel();
        }
    }

    /**
     * The first IPv4 address of this device that is not a loopback address, or null when there is
     * no connected network.
     */
    public String getIPAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress inetAddress : Collections.list(intf.getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same prompt as BaseActivity.showPopwindowCOMM: confirming opens mymessageActivity to fill in
     * the profile.
     */
    public void showPopwindow2(View v, String s) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hospitalpappa, null);
        TextView cancel = (TextView) view.findViewById(R.id.cancel_TextView);
        TextView ensure = (TextView) view.findViewById(R.id.queding_TextView);
        TextView TV = (TextView) view.findViewById(R.id.textview2);
        TV.setText(s);
        ABwindow = new PopupWindow(view, -1, -1);
        ABwindow.setFocusable(true);
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                startActivity(new Intent(getActivity(), mymessageActivity.class));
                ABwindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                ABwindow.dismiss();
            }
        });
        // 80 is Gravity.BOTTOM; v only supplies the window token.
        ABwindow.showAtLocation(v, 80, 0, 0);
    }
}
