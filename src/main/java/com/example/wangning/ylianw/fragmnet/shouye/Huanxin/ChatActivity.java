/*
 * Chat screen with one peer: the peer id comes from the "name" extra, the history is pulled from
 * the chat manager into a plain string list shown by an ArrayAdapter, and sending a line reloads
 * that whole list. The list is refreshed only in onCreate and after a send, so a message arriving
 * while the screen is open shows after the next send or on reopening.
 */
package com.example.wangning.ylianw.fragmnet.shouye.Huanxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.myview.ExitApplication;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊聊天：与 "name" 传入的用户（医生登录名）聊天；列出与他的消息，发送经环信 chatManager。
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private String name;
    private TextView title_tv;
    private LinearLayout LinearLayout_back;
    private ListView chat_listview;
    private EditText chat_edittext;
    private Button chat_send;
    /**
     * Backing list handed to the adapter; showMessages refills this same instance, which is why
     * notifyDataSetChanged is enough to redraw.
     */
    private List<String> list = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ExitApplication.getInstance().addActivity(this);
        // The peer for both sending and loading messages; it also titles the screen.
        name = getIntent().getStringExtra("name");

        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(name);
        LinearLayout_back = (LinearLayout) findViewById(R.id.LinearLayout_back);
        LinearLayout_back.setOnClickListener(this);
        chat_listview = (ListView) findViewById(R.id.chat_listview);
        chat_edittext = (EditText) findViewById(R.id.chat_edittext);
        chat_send = (Button) findViewById(R.id.chat_send);
        chat_send.setOnClickListener(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        chat_listview.setAdapter(adapter);
        showMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout_back:
                finish();
                break;
            case R.id.chat_send:
                String text = chat_edittext.getText().toString().trim();
                // Input is trimmed first, so whitespace-only text counts as empty and nothing is
                // sent.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this, "请输入消息内容", Toast.LENGTH_SHORT).show();
                    break;
                }
                EMClient.getInstance().chatManager().sendMessage(name, text);
                chat_edittext.setText("");
                // Rebuilt from the chat manager rather than appended locally, so the list shows
                // what the manager holds after the send.
                showMessages();
                break;
        }
    }

    private void showMessages() {
        list.clear();
        list.addAll(EMClient.getInstance().chatManager().getMessages(name));
        adapter.notifyDataSetChanged();
        // Scrolls to the newest entry, the last one in the list.
        chat_listview.setSelection(list.size() - 1);
    }
}
