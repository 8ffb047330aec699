/*
 * Entry screen for signed-out users with two choices. Both open LoginActivity and close this
 * screen. The register choice differs only by adding the boolean extra isRegister set to true.
 */
package com.jalnera.paidan.login;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnera.paidan.R;

public class UnLoginActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlogin);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                Intent intent = new Intent(this,LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_register:
                // Calling finish after each start takes this screen off the back stack, so Back
                // from the login screen does not come back here.
                Intent registerIntent = new Intent(this,LoginActivity.class);
                registerIntent.putExtra("isRegister",true);
                startActivity(registerIntent);
                finish();
                break;
            default:
                break;
        }
    }
}
