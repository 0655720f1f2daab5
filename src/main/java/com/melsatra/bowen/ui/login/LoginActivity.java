/*
 * Signs the doctor in with a POST of phone and password, sent as form parameters by getParams. On
 * a successful answer it stores the profile first in MyApplication's static fields and then in
 * shared preferences. It then starts MainActivity and closes itself. A failed network call and an
 * answer without "success" both leave the screen open with a toast, the latter with the server's
 * message.
 */
package com.melsatra.bowen.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melsatra.bowen.R;
import com.melsatra.bowen.base.BaseActivity;
import com.melsatra.bowen.base.MyApplication;
import com.melsatra.bowen.im.Preferences;
import com.melsatra.bowen.net.BaseApi;
import com.melsatra.bowen.net.MyHeaderRequest;
import com.melsatra.bowen.ui.main.MainActivity;
import com.melsatra.bowen.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The doctor signs in with phone and password. The answer's profile is saved under the keys that
 * MyApplication reads at its start, and the IM account and token for the chat's auto-login.
 */
public class LoginActivity extends BaseActivity {
    private EditText et_phone;
    private EditText et_password;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        et_phone = findViewById(R.id.et_phone);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        final String phone = et_phone.getText().toString();
        final String password = et_password.getText().toString();
        // Blank fields never reach the network; the toast asks for both values.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every path through the listeners below hides this dialog before doing anything else.
        showLoadingDialog("登录中");
        // TOKEN may still be null here, so the login request carries no token header.
        MyHeaderRequest request = new MyHeaderRequest(Request.Method.POST, BaseApi.URL_LOGIN,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideLoadingDialog();
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                }, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideLoadingDialog();
                        // optBoolean treats a missing "success" as false, so an answer without
                        // that flag shows the server's message.
                        if (response.optBoolean("success")) {
                            // The profile must be in MyApplication before MainActivity starts,
                            // because MainActivity sends the user back here when TOKEN is empty.
                            saveProfile(response.optJSONObject("data"));
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("password", password);
                return params;
            }
        };
        requestQueue().add(request);
    }

    private void saveProfile(JSONObject data) {
        // optString and optInt give "" and 0 for missing keys, so a missing token leaves TOKEN
        // empty and MainActivity would return to login.
        MyApplication.TOKEN = data.optString("token");
        MyApplication.doctorName = data.optString("name");
        MyApplication.avatar = data.optString("avatar");
        MyApplication.phone = data.optString("phone");
        MyApplication.consultId = data.optInt("consultId");
        MyApplication.doctorId = data.optInt("doctorId");
        FileUtil.saveString(this, "token", MyApplication.TOKEN);
        FileUtil.saveString(this, "username", MyApplication.doctorName);
        FileUtil.saveString(this, "avactor", MyApplication.avatar);
        FileUtil.saveString(this, "phone", MyApplication.phone);
        // consultId is stored under the key "userId", and the avatar is stored under "avactor";
        // readers must use these exact keys.
        FileUtil.saveInt(this, "userId", MyApplication.consultId);
        FileUtil.saveInt(this, "doctorId", MyApplication.doctorId);
        // The IM account and token go through Preferences, under keys apart from the ones above.
        Preferences.saveUserAccount(data.optString("imAccount"));
        Preferences.saveUserToken(data.optString("imToken"));
    }
}
