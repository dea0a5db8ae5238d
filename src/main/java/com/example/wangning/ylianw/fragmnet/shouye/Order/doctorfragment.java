/*
 * Fragment whose view is just the fragment_doctorfragment layout, with no logic of its own.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.wangning.ylianw.R;

public class doctorfragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_doctorfragment, container, false);
        return view;
    }
}
