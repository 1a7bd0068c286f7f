package com.elletro.worldcup;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

/**
 * Classe que ao receber o alarme cria uma nova notificação
 * aparecendo no celular independentemente de estar ou não rodando o aplicativo
 *
 */
public class NotificationReceiver extends BroadcastReceiver{

    /**
     *  Recebe o pacote extra com as informações referente às notificações
     *
     * @param context: Contexto.
     * @param intent: Intent com os extras "mensagem" e "date".
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Script", "-> Alarme");

        Bundle bundle = intent.getExtras();
        String mensagem = null;
        String data = null;
        Intent intNoti = null;

        // Without extras, both the message and the activity intent stay null, but a notification
        // is still posted.
        if (bundle != null) {
            mensagem = bundle.getString("mensagem");
            data = bundle.getString("date");
            intNoti = new Intent(context, DateGroupActivity.class);
            intNoti.putExtra("date", data);
        }
        // The arguments map to ticker, title and text in that order, so the alarm's "mensagem"
        // becomes the content text.
        startNotification(context, intNoti, "Copa do Mundo 2018", "Acompanhe agora",mensagem);
    }

    /**
     * Cria a notificação que aparecerá na barra superior do celular com suas configurações e imagens respectivas
     *
     * @param context: Contexto.
     * @param intent: Intent que abre a página referente ao jogo.
     * @param ticker: A dica de texto curto disponível na barra de notificação.
     * @param title: Configuração do título do cabeçalho da notificação.
     * @param text: Configuração do texto do conteúdo da notificação.
     */
    public void startNotification(Context context, Intent intent, CharSequence ticker, CharSequence title, CharSequence text){
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each alarm
        // overwrites the "date" extra of the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setTicker(ticker); //texto mostrado um pouco antes da barra de notificações(depois do icon pequeno)
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(R.mipmap.icon_notification);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_cup));
        builder.setContentIntent(pendingIntent); //abre a DateGroupActivity

        Notification notification = builder.build();
        // The pattern alternates wait and vibrate in milliseconds: wait 150, vibrate 300, wait
        // 150, vibrate 600.
        notification.vibrate = new long[]{150,300,150,600};
        // Assignment replaces any flags the builder set. Auto-cancel removes the notification once
        // it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The icon resource id doubles as the notification id, so a new alarm replaces the
        // notification already shown.
        manager.notify(R.mipmap.icon_notification, notification);

        // The sound plays separately from the notification, and any exception is ignored, so the
        // notification already posted stays.
        try{
            Uri som = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone toque = RingtoneManager.getRingtone(context,som);
            toque.play();
        }catch (Exception e){}
    }
}
