/*
 * A bottom popup listing the current user's CommonWord items. onCreate wires the list with a
 * divider, the cancel, close and ok controls, and the adapter's empty view, then calls
 * getCommonWordList. That method fetches the list for the account user id and hands it to the
 * adapter. An empty result shrinks the popup and swaps the title bar for the close bar. Every
 * navigation path dismisses the popup before starting an activity.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ScreenUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.patient.R;
import com.dalsatec.patient.adapter.CommonWordListAdapter;
import com.dalsatec.patient.bean.CommonWord;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.ui.AddCommonWordActivity;
import com.dalsatec.patient.ui.CommonWordListActivity;
import com.dalsatec.patient.util.AccountManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;
import java.util.Objects;

public class CommonWordsDialog extends BottomPopupView {

    /**
     * Created along with the popup, so getAdapter returns it even before onCreate; rows arrive
     * later from getCommonWordList.
     */
    CommonWordListAdapter adapter = new CommonWordListAdapter();
    TextView tv_ok;
    TextView tv_cancel;
    ImageView img_close;
    RelativeLayout layout_title;
    RelativeLayout layout_close;
    LinearLayout dialog_root;
    TextView textAdd;

    public CommonWordsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_words;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel = findViewById(R.id.tv_cancel);
        img_close = findViewById(R.id.img_close);
        layout_title = findViewById(R.id.layout_title);
        layout_close = findViewById(R.id.layout_close);
        dialog_root = findViewById(R.id.dialog_root);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Separates rows with the custom_divider drawable.
        MyDividerItemDecoration itemDecoration = new MyDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.custom_divider);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        img_close.setOnClickListener(v -> dismiss());
        // Dismisses first, then opens the list screen from the popup's context.
        tv_ok.setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), CommonWordListActivity.class));
        });
        // setEmptyView must come before getEmptyLayout, whose result requireNonNull rejects if
        // null. The empty layout's textAdd dismisses the popup and opens the add screen.
        adapter.setEmptyView(R.layout.empty_view2);
        textAdd = Objects.requireNonNull(adapter.getEmptyLayout()).findViewById(R.id.textAdd);
        textAdd.setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), AddCommonWordActivity.class));
        });
        getCommonWordList();
    }

    public CommonWordListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Fetches the list once for each onCreate, using the account user id.
     */
    private void getCommonWordList() {
        String userId = AccountManager.getInstance().getUserId();
        HttpHelper.getInstance().getService(Api.class).getCommonWordList(userId)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody<List<CommonWord>>>() {
                    @Override
                    public void onSuccess(ResBody<List<CommonWord>> resBody, String code, String msg) {
                        // getBody() must be non-null, because size() is read on it. An empty list
                        // resizes dialog_root to full screen width and 200 dp tall, hides the
                        // title bar and shows the close bar.
                        adapter.setList(resBody.getBody());
                        if (resBody.getBody().size() == 0) {
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(getContext()), QMUIDisplayHelper.dpToPx(200));
                            dialog_root.setLayoutParams(params2);
                            layout_title.setVisibility(GONE);
                            layout_close.setVisibility(VISIBLE);
                        }
                    }

                    // A failure only shows the message, and the popup stays open.
                    @Override
                    public void onError(Throwable e, String code) {
                        ToastUtil.showToast(e.getMessage());
                    }
                });
    }
}
