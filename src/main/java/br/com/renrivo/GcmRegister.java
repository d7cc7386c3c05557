package br.com.renrivo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import helpers.ApplicationHelper;

/**
 * Registro do dispositivo no GCM: o id de registro fica guardado nas preferências e é
 * enviado ao serviço (SaveDeviceToken) por ApplicationHelper.registerDeviceToken.
 */
public class GcmRegister {

	/**
	 * It is shared by every instance and created on the first registration.
	 */
	public static GoogleCloudMessaging gcm;
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	private static final String PROPERTY_REG_ID = "registration_id";

	private Activity activity;

	public GcmRegister(Activity activity) {
		this.activity = activity;
	}

	public boolean checkPlayServices() {
		// Only SUCCESS counts; a missing, outdated or disabled Play Services returns false.
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
	}

	/**
	 * Retorna o id de registro guardado, ou "" quando ainda não há um.
	 */
	public String getRegistrationId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(ApplicationHelper.PREFS_NAME, Context.MODE_PRIVATE);
		return sp.getString(PROPERTY_REG_ID, "");
	}

	/**
	 * Pede um novo id de registro fora da thread principal, guarda-o e envia-o ao serviço.
	 */
	public void registerInBackground() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					if (gcm == null)
						gcm = GoogleCloudMessaging.getInstance(activity);
					// register() blocks on the network, which is why it runs in doInBackground.
					return gcm.register(SENDER_ID);
				} catch (IOException ex) {
					Log.e("GCM", "Erro ao registrar: " + ex.getMessage());
					return null;
				}
			}

			@Override
			protected void onPostExecute(String regid) {
				// A failed registration leaves the stored id unchanged and sends nothing.
				if (regid == null)
					return;
				SharedPreferences sp = activity.getSharedPreferences(ApplicationHelper.PREFS_NAME, Context.MODE_PRIVATE);
				sp.edit().putString(PROPERTY_REG_ID, regid).commit();
				// The token is sent here with a null e-mail; LogIn sends it again with the user's
				// e-mail after a login.
				ApplicationHelper.registerDeviceToken(activity, null, regid, false);
			}
		}.execute();
	}
}
