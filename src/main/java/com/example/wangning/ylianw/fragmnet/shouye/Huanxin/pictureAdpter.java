package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.content.Context;
import android.net.Uri;

import com.example.wangning.ylianw.adpter.Adpter;

import java.util.List;

/**
 * Picture grid of a phone consultation: the same picked-image grid as adpter.Adpter (last entry is
 * the "add" cell, Callback1 for it, Callback2 for a tapped image); Callback1/Callback2 are
 * Adpter's, inherited.
 */
public class pictureAdpter extends Adpter {

    public pictureAdpter(Context context, List<Uri> list, Callback1 callback1, Callback2 callback2) {
        super(context, list, callback1, callback2);
    }
}
