/*
 * Two-button message dialog with chainable setup. The constructor inflates dialog_my_dialog, binds
 * its views through ViewHolder and points both buttons at this dialog's onClick. The setters then
 * fill in title, content, confirm text and cancel behaviour before the caller shows it. Cancel
 * always dismisses; confirm dismisses and then runs the stored OptionListener.
 */
package com.example.wangning.ylianw.Fragment.shouyeHospital.coom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.wangning.ylianw.R;

public class MyDialog extends Dialog implements View.OnClickListener{

    private ViewHolder holder;
    private Context context;
    private OptionListener optionListener;

    public MyDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        init();
    }

    /**
     * The holder must exist before any setter runs, since every setter writes through it; that is
     * why init is called from the constructor.
     */
    private void init() {
        View dialogView = UIUtils.inflate(context, R.layout.dialog_my_dialog);
        holder = new ViewHolder(dialogView);
        holder.cancelBtn.setOnClickListener(this);
        holder.confirmBtn.setOnClickListener(this);
        setContentView(dialogView);
    }

    public MyDialog setDialoTitle(String title) {
        holder.dialogTitle.setText(title);
        return this;
    }

    public MyDialog setDialogCntent(String content) {
        holder.dialogContent.setText(content);
        return this;
    }

    public MyDialog setOnConfirm(OptionListener listener) {
        optionListener = listener;
        return this;
    }

    /**
     * Replaces the confirm button's label in addition to storing the listener.
     */
    public MyDialog setOnConfirm(String str,OptionListener listener) {
        holder.confirmBtn.setText(str);

        optionListener = listener;
        return this;
    }

    /**
     * Passing false hides the cancel button and its divider and stops the back key from
     * cancelling. Passing true only calls setCancelable(true) and leaves visibility as it is.
     */
    public MyDialog setIsCancelable(boolean isCancelable) {
        if(!isCancelable) {
            holder.velLine.setVisibility(View.GONE);
            holder.cancelBtn.setVisibility(View.GONE);

        }
        setCancelable(isCancelable);
        return this;
    }

    static class ViewHolder {
        @Bind(R.id.dialog_title)
        TextView dialogTitle;
        @Bind(R.id.dialog_content)
        TextView dialogContent;
        @Bind(R.id.cancel_btn)
        TextView cancelBtn;

        @Bind(R.id.vel_line)
        View velLine;
        @Bind(R.id.confirm_btn)
        TextView confirmBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface OptionListener {
        void onConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            // When no listener was set, nothing happens, not even dismiss. Otherwise the dialog is
            // dismissed before onConfirm runs, so the callback can open a new screen or dialog.
            case R.id.confirm_btn:
                if(optionListener != null) {
                    dismiss();
                    optionListener.onConfirm();
                }

                break;
        }
    }
}
