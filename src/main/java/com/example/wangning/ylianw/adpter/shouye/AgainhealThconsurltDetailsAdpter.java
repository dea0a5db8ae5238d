package com.example.wangning.ylianw.adpter.shouye;

import android.content.Context;
import android.net.Uri;

import com.example.wangning.ylianw.adpter.Adpter;

import java.util.List;

/**
 * Picture grid of a repeat consultation: the same picked-image grid as adpter.Adpter (last entry is
 * the "add" cell, Callback1 for it, Callback2 for a tapped image); Callback1/Callback2 are
 * Adpter's, inherited.
 */
public class AgainhealThconsurltDetailsAdpter extends Adpter {

    public AgainhealThconsurltDetailsAdpter(Context context, List<Uri> list, Callback1 callback1, Callback2 callback2) {
        super(context, list, callback1, callback2);
    }
}
