/*
 * One detail row used inside MZJFView: it inflates a row layout, makes the inner layout
 * non-focusable with no click handler, and lets callers set one label's text through setContext;
 * MZJFView fills the other labels by looking them up itself.
 */
package com.example.wangning.ylianw.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.wangning.ylianw.R;

public class ContenView4 extends FrameLayout {
    private  Context contex2t;
    private  TextView textview2;
    private TextView textview1;
    private View linearlaout;
    public ContenView4(Context context) {
        super(context);
        initeView(context,null);

    }

    public ContenView4(Context context, AttributeSet attrs) {
        super(context, attrs);initeView(context,attrs);
    }

    public ContenView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);initeView(context,attrs);
    }
    private void initeView(Context context, AttributeSet attrs) {
        contex2t=context;
        View view = LayoutInflater.from(context).inflate(R.layout.liushibuju_textview4, this, true);
        textview2 = (TextView)view.findViewById(R.id.textview3);
        linearlaout=view.findViewById(R.id.linearlaout);
        // Keeps the inner layout from taking focus or carrying its own click handler within the
        // row.
        linearlaout.setFocusable(false);
        linearlaout.setOnClickListener(null);
        // Plain findViewById searches this view, which after inflation holds the same children as
        // view.
        textview1 = (TextView)findViewById(R.id.textview);}
public void setContext(String aa){
        textview1.setText(aa);
}}
