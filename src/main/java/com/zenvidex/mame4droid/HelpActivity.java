/*
 * Shows the bundled readme text on a help screen whose Continue button finishes the activity.
 * onCreate reads the raw resource through convertStreamToString and puts the text into TextView01.
 * Each overridden lifecycle callback, and also onActivityResult, startActivity and sendBroadcast,
 * is forwarded to the Enhance library. The @Inject annotations record where each forwarded call
 * sits relative to the super call. onKeyDown consumes Home and Back key-down events.
 */
package com.zenvidex.mame4droid;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fgl.enhance.Enhance;
import com.fgl.enhance.injection.tools.Inject;
import com.fgl.enhance.injection.tools.InjectionMethod;
import com.fgl.enhance.injection.tools.InjectionUtils;
import com.fgl.enhance.injection.tools.InsertionLocation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HelpActivity extends Activity
{		

	@Override
	@Inject(insertion = InsertionLocation.AFTER_SUPER, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onStart() {
		super.onStart();
		InjectionUtils.START_INJECTION();
		Enhance.onActivityStart(this);
		InjectionUtils.END_INJECTION();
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
		// Enhance is told before super.onPause runs, as START_OF_METHOD says; onStart, onStop and
		// onResume call it after super.
		InjectionUtils.START_INJECTION();
		Enhance.onActivityPause(this);
		InjectionUtils.END_INJECTION();
		super.onPause();
	}

	@Override
	@Inject(insertion = InsertionLocation.END_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onResume() {
		super.onResume();
		InjectionUtils.START_INJECTION();
		Enhance.onActivityResume(this);
		InjectionUtils.END_INJECTION();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Enhance gets the saved state right after super.onCreate and before the layout is set.
		Enhance.onActivityCreate(this, savedInstanceState);
        this.setContentView(R.layout.help);

        Button button = this.findViewById(R.id.ButtonContinue);
        
        button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HelpActivity.this.finish();
			}
		});
        
        TextView tv = this.findViewById(R.id.TextView01);
        
        try {
			// If the readme is missing, the exception is caught and logged. An IOException while
			// reading is dropped. In both cases setText is skipped and the TextView keeps the text
			// the layout gave it.
			InputStream is = getResources().openRawResource(R.raw.readme);
			
			tv.setText(convertStreamToString(is));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		}        
    }

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	protected void onDestroy() {
		InjectionUtils.START_INJECTION();
		Enhance.onActivityDestroy(this);
		InjectionUtils.END_INJECTION();
		super.onDestroy();
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	public void onBackPressed() {
		InjectionUtils.START_INJECTION();
		Enhance.onActivityBackPressed(this);
		InjectionUtils.END_INJECTION();
		super.onBackPressed();
	}

	/**
	 * Reads the stream as UTF-8 line by line and joins the lines with \n, so every line, the last
	 * included, ends in a newline. Example: bytes "a\r\nb" come back as "a\nb\n". A null stream
	 * gives an empty string. The stream is closed in finally even when a read fails, and the
	 * IOException still reaches the caller.
	 */
	public String convertStreamToString(InputStream is) throws IOException {
		if (is != null) {
			StringBuilder builder = new StringBuilder();

			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is,
						"UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
					builder.append("\n");
				}
			} finally {
				is.close();
			}
			return builder.toString();
		} else {
			return "";
		}
	}

	@Override
	@Inject(insertion = InsertionLocation.BEFORE_SUPER, method = InjectionMethod.INSERT_OR_APPEND)
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		InjectionUtils.START_INJECTION();
		// Enhance sees the result before super, as BEFORE_SUPER says.
		Enhance.onActivityResult(this, requestCode, resultCode, data);
		InjectionUtils.END_INJECTION();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	@Inject(insertion = InsertionLocation.START_OF_METHOD, method = InjectionMethod.INSERT_OR_APPEND)
	public void sendBroadcast(Intent intent) {
		InjectionUtils.START_INJECTION();
		// Intents with action com.fgl.INVOKE go to Enhance as an emulated receive and are never
		// broadcast; any other action reaches the system as usual.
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
		// When Enhance claims the intent, the activity is not started.
		if (Enhance.interceptIntent(this, intent)) {
			return;
		}
		InjectionUtils.END_INJECTION();
		super.startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Home and Back key-downs return true, marking them handled here; other keys return false
		// without reaching super.onKeyDown.
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_BACK:
			return true;

		default:
			return false;
		}
	}

}
