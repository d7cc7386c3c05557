package br.com.renrivo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import helpers.ApplicationHelper;

/**
 * Recebe a mensagem que o GCM entrega (os dados chegam como extras String): marca a mensagem de
 * push, para que a chamada ao serviço que ela abre passe pela regra dos 30 minutos, e mostra uma
 * notificação cujo toque abre CampanhaPush com o "idCampaign" da mensagem.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "campanhas";

	@Override
	public void onReceive(Context context, Intent intent) {
		// This is set before anything else, so the flag is on even if reading the message below
		// throws.
		ApplicationHelper.isPushMessage = true;

		String mensagem = intent.getStringExtra("message");
		if (ApplicationHelper.isNullOrWhiteSpace(mensagem))
			mensagem = context.getString(R.string.app_name);

		// Sem id de campanha na mensagem, a campanha 0, como CampanhaPush pede sem extras.
		String idCampaign = intent.getStringExtra("idCampaign");
		// A non-numeric idCampaign throws NumberFormatException here, and no notification is
		// shown.
		int id = idCampaign == null ? 0 : Integer.parseInt(idCampaign.trim());
		Intent campanha = new Intent(context, CampanhaPush.class).putExtra("idCampaign", id);
		// The campaign id is both the request code and the notification id: pushes for the same
		// campaign replace one notification, and FLAG_UPDATE_CURRENT gives it the newest extras.
		PendingIntent abrir = PendingIntent.getActivity(context, id, campanha,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel that already exists does not add a new one, so repeating this on
			// every message is allowed.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else
			builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(mensagem)
				.setContentIntent(abrir)
				.setAutoCancel(true);
		manager.notify(id, builder.build());
	}
}
