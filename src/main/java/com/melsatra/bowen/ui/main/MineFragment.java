/*
 * Profile tab that shows the doctor's name and a circle-cropped avatar, read from static fields on
 * MyApplication, and opens other screens from its menu rows. ButterKnife binds the views in
 * onCreateView before init fills them, so the values reflect the login state at the time the view
 * is created. The logout row clears the token and consultId, both in memory and in stored
 * preferences, then opens LoginActivity and finishes the host activity. setMenuVisibility hides
 * the root view while the fragment is not the visible page.
 */
package com.melsatra.bowen.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.bowen.R;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.im.LogoutHelper;
import com.melsatra.bowen.net.BaseApi;
import com.melsatra.bowen.ui.login.LoginActivity;
import com.melsatra.bowen.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 我的
 */

public class MineFragment extends Fragment {
    @BindView(R.id.tv_mine_name)
    TextView tv_mine_name;
    @BindView(R.id.iv_mine_header)
    ImageView iv_mine_header;
    /**
     * Android needs a public no-argument constructor to recreate a fragment.
     */
    public MineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {
        tv_mine_name.setText(MyApplication.doctorName);
        // The avatar URL is ROOT_IMG followed by the stored avatar path, and CircleCrop trims the
        // image to a circle.
        Glide.with(getActivity())
                .load(BaseApi.ROOT_IMG +MyApplication.avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_mine_header);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before init, because init writes to the bound fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView runs. INVISIBLE hides the view but keeps its space
        // in the layout.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.me_paiban, R.id.me_planrecord, R.id.me_message_reture,
            R.id.me_pingjia, R.id.reg_ok})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.me_paiban:
                startActivity(new Intent(getActivity(), PlanActivity.class));
                break;
            case R.id.me_planrecord:
                startActivity(new Intent(getActivity(), PlanRecordActivity.class));
                break;
            case R.id.me_message_reture:
                startActivity(new Intent(getActivity(), MesRetrueActivity.class));
                break;
            case R.id.me_pingjia:
                startActivity(new Intent(getActivity(), PingjiaActivity.class));
                break;
            // Resets consultId to 0 and stores an empty token and a userId of 0, then finishes the
            // host so Back does not return to the signed-in screens.
            case R.id.reg_ok:

                //退出登录
                LogoutHelper.logout();
                MyApplication.TOKEN = null;
                MyApplication.consultId = 0;
                FileUtil.saveString(getActivity().getApplicationContext(), "token", "");
                FileUtil.saveInt(getActivity().getApplicationContext(), "userId", 0);
                LogoutHelper.logout();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                break;
        }
    }
}
