/*
 * Runs the splash screen. It starts the interstitial load through AdManager, plays the logo
 * animation, adds a banner ad once one loads, and reveals the start button after 9 seconds.
 * Pressing start asks AdManager to show the interstitial. The callback then launches MAME4droid
 * and finishes this activity; it fires at once when no ad is shown, or after a shown ad is closed.
 * initActivity posts the delayed reveal through a Handler and Runnable, and onDestroy removes it.
 * Lifecycle callbacks, activity results, startActivity and sendBroadcast are forwarded to the
 * Enhance library.
 */
package com.zenvidex.mame4droid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fgl.enhance.Enhance;
import com.fgl.enhance.injection.tools.Inject;
import com.fgl.enhance.injection.tools.InjectionMethod;
import com.fgl.enhance.injection.tools.InjectionUtils;
import com.fgl.enhance.injection.tools.InsertionLocation;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class WelcomeActivity extends Activity {

	private ImageView logoView;
	private AdView adView;
	private Button buttonstart;
	private LinearLayout mAdLayout;

	@Override
	@Inject(insertion = InsertionLocation.AFTER_SUPER, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onStart() {
		super.onStart();
		InjectionUtils.START_INJECTION();
		Enhance.onActivityStart(this);
		InjectionUtils.END_INJECTION();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Enhance.onActivityCreate(this, savedInstanceState);
		// 初始化广告
		AdManager.init(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
		// 初始化view
		initActivity();
		// buttonstart is assigned after initActivity has already posted the reveal. That works
		// because the Runnable runs 9 seconds later on this thread's Handler, by which time
		// onCreate has finished.
		buttonstart = findViewById(R.id.StartGame);
		buttonstart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener ignores code, so a skipped ad and a closed ad both lead to the
				// game.
				AdManager.showAd(WelcomeActivity.this, new AdManager.AdShowListener() {
					@Override
					public void showFinish(int code) {
						Intent intent = new Intent(WelcomeActivity.this,
								MAME4droid.class);
						// This call goes through the overridden startActivity below, so Enhance
						// may intercept the intent; the activity finishes either way.
						startActivity(intent);
						WelcomeActivity.this.finish();
					}
				});
			}
		});
	}

	@Override
	@Inject(insertion = InsertionLocation.AFTER_SUPER, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onStop() {
		super.onStop();
		InjectionUtils.START_INJECTION();
		Enhance.onActivityStop(this);
		InjectionUtils.END_INJECTION();
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onPause() {
		InjectionUtils.START_INJECTION();
		Enhance.onActivityPause(this);
		InjectionUtils.END_INJECTION();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mHandler is null only if initActivity never ran. Removing the pending reveal keeps it
		// from touching the button after destroy.
		if(mHandler!=null){
			mHandler.removeCallbacks(runnable);
		}
		// Unlike the other callbacks here, Enhance is told after super.onDestroy and after the
		// handler cleanup.
		Enhance.onActivityDestroy(this);
	}

	@Override
	@Inject(insertion = InsertionLocation.END_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onResume() {
		super.onResume();
		InjectionUtils.START_INJECTION();
		Enhance.onActivityResume(this);
		InjectionUtils.END_INJECTION();
	}

	private void initActivity() {
		setContentView(R.layout.activity_logo);
		// The banner is built in code, not in the layout, and enters banner_bottom only once an ad
		// has loaded.
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		adView.setId(1111); // arbitrary id, used to check whether the banner was already added
		mAdLayout = findViewById(R.id.banner_bottom);

		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// onAdLoaded may fire again when the banner loads a new ad. The id check keeps the
				// view from being added twice, which would throw because it already has a parent.
				if (mAdLayout.findViewById(1111) == null) {
					mAdLayout.addView(adView);
				}
			}
		});
		logoView = findViewById(R.id.activity_logo_name);
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.activity_welcome);
		logoView.startAnimation(animation);
		mHandler = new Handler();
		// The start button becomes visible 9000 ms, that is 9 seconds, after the view is set up.
		mHandler.postDelayed(runnable, 9000);
	}

	/**
	 * Created in initActivity; onDestroy passes it the same runnable field to cancel the pending
	 * reveal.
	 */
	private Handler mHandler;

	// 延迟显示开始按钮
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			buttonstart.setVisibility(View.VISIBLE);
		}
	};

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	public void onBackPressed() {
		InjectionUtils.START_INJECTION();
		Enhance.onActivityBackPressed(this);
		InjectionUtils.END_INJECTION();
		super.onBackPressed();
	}

	@Override
	@Inject(insertion = InsertionLocation.BEFORE_SUPER, method = InjectionMethod.INSERT_OR_APPEND)
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		InjectionUtils.START_INJECTION();
		Enhance.onActivityResult(this, requestCode, resultCode, data);
		InjectionUtils.END_INJECTION();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	public void sendBroadcast(Intent intent) {
		InjectionUtils.START_INJECTION();
		// Same routing as in the help screen: com.fgl.INVOKE intents go to Enhance instead of
		// being broadcast.
		if (intent.getAction().equals("com.fgl.INVOKE")) {
			Enhance.emulateBroadcastReceive(this, intent);
		} else {
			InjectionUtils.END_INJECTION();
			super.sendBroadcast(intent);
		}
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	public void startActivity(Intent intent) {
		InjectionUtils.START_INJECTION();
		// A true result means Enhance handled the intent, so the game launch in the start button's
		// callback may not happen.
		if (Enhance.interceptIntent(this, intent)) {
			return;
		}
		InjectionUtils.END_INJECTION();
		super.startActivity(intent);
	}
}
