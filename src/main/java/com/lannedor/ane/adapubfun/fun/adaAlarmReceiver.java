/*
 * Turns a broadcast that carries notification fields as string extras into a status-bar
 * notification. onReceive copies the extras into fields, parses notifyId and icon as integers, and
 * calls showNotification only when a title is present. showNotification builds the notification,
 * picks its flags from auto_cancle, and sets its tap action to open the activity named packageName
 * + ".AppEntry". The fields are overwritten on every broadcast, so they only hold the latest
 * values.
 */
package com.lannedor.ane.adapubfun.fun;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;

import com.example.androidadapubfun.R;

public class adaAlarmReceiver extends BroadcastReceiver {

	/**
	 * Set at the start of each onReceive. showNotification reads it, so showNotification must run
	 * after that assignment.
	 */
	public Context context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";
	
	public String notify;
	public String title;
	public String content;
	public int notifyId;
	public String auto_cancle;
	public int icon;
	public String appId;
	

 	@Override
	public void onReceive(Context arg0, Intent arg1){
		Log.i(TAG, "adaAlarmReceiver");

    	this.context = arg0;
    	
    	notify = arg1.getStringExtra("notify");
    	title = arg1.getStringExtra("title");
    	content = arg1.getStringExtra("content");
    	// notifyId and icon must arrive as decimal strings. A missing or non-numeric value throws
    	// NumberFormatException here, outside the try below, so it escapes onReceive.
    	notifyId = Integer.parseInt(arg1.getStringExtra("notifyId"));
    	auto_cancle = arg1.getStringExtra("auto_cancle");
    	icon = Integer.parseInt(arg1.getStringExtra("icon"));
    	appId = arg1.getStringExtra("appId");
    	
         // A null title skips the notification entirely, while the other fields may be null.
         if (title != null)
         {
         	 try{
         		showNotification(notify, title, content, notifyId, appId, auto_cancle, icon);
 		     } catch (Exception e) {
 		    	Log.i(ERRORTAG, e.getMessage());
 		     }
         }
     } 
 
	
     /** 消息通知相关 */ 
     private void showNotification(String notify ,String title, String content,
    		 						int notifyId, String appId, String auto_cancle, int icon) {
         //声明notificationManager 
         NotificationManager notificationManager = (NotificationManager) context 
                                         .getSystemService(Context.NOTIFICATION_SERVICE); 
 
         CharSequence tickerText = notify;
         //定义notification的图片，或者说是在navigation bar那里显示的图标 
         int icon_msg;
         try
         {
        	 icon_msg = R.drawable.icon_msg;
         }catch(Error e) 
         {
        	 
         }
         
         
         Resources res = context.getResources();  
         // The small icon is looked up by resource name at runtime, so the running package needs a
         // drawable called icon_msg. getIdentifier returns 0 when it is absent.
         int iconId = res.getIdentifier("icon_msg", "drawable",  
        	 context.getPackageName());
         
         //定义notification 
         Notification notification = new Notification(iconId, tickerText,
                                         System.currentTimeMillis()); 

         // Only the exact string "FLAG_NO_CLEAR" makes the notification ongoing and impossible to
         // swipe away. Any other value, including null, makes it cancel itself when tapped.
         if("FLAG_NO_CLEAR".equals(auto_cancle))
         {
             Log.i(TAG, "FLAG_NO_CLEAR");         	
 	 		notification.flags |= Notification.FLAG_ONGOING_EVENT;
 	 		notification.flags |= Notification.FLAG_NO_CLEAR; 
         }else
         {
 	 		Log.i(TAG, "FLAG_AUTO_CANCEL");         	
         	//自动取消通知栏  
 	 		notification.flags |= Notification.FLAG_AUTO_CANCEL; 
         } 

         //闪烁指示灯
	 	notification.flags |= Notification.FLAG_SHOW_LIGHTS;
	 	
	 	// This assignment replaces any earlier default bits rather than adding to them, while the
	 	// flags above are ORed in.
	 	notification.defaults = Notification.DEFAULT_SOUND 
	 	| Notification.DEFAULT_LIGHTS;
 
        notification.ledARGB = Color.BLUE; 
 
        notification.ledOnMS = 5000;//闪光时间，毫秒 
 
     
        //设置notification显示的时间
    	notification.when = System.currentTimeMillis()+10000;         

        
        //设置notification展开时显示的内容 
        CharSequence contentTitle = title;
        CharSequence contentText = content;


        Log.i(TAG, title+"   "+content);
        
        // The intent mimics a launcher start (MAIN action, LAUNCHER category) and sets NEW_TASK,
        // because a receiver has no task of its own to start an activity in.
        Intent notificationIntent = new Intent(); 
        //点击该通知后要跳转的Activity 
        notificationIntent.addCategory("android.intent.category.LAUNCHER");
        notificationIntent.setAction("android.intent.action.MAIN");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        String packageName;
        try{
        	packageName = context.getPackageName();
        }catch(Error e) 
        {
        	// This branch runs only if getPackageName throws an Error. It builds the name from
        	// appId, so "my.game" becomes "air.my.game".
        	packageName = "air."+appId;
        }
        
        
        // For package "air.my.game" this gives "air.my.game.AppEntry". Tapping opens nothing
        // useful if no activity by that name exists.
        String className = packageName+".AppEntry";
        

    	
        Log.i(TAG, "notify  "+packageName+"  "+className);        
        notificationIntent.setClassName(packageName, className);

        // Request code 0 and flags 0 are the same for every notification, so all of them resolve
        // to one PendingIntent for this identical intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,  
                notificationIntent, 0);
 
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, contentTitle);
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, contentText);
        // The notify call below uses notifyId, so it replaces any notification already shown under
        // that id instead of adding a second one.
        notification.contentIntent = contentIntent;

        //发送该通知 ，使用上面定义的id
        notificationManager.notify(notifyId, notification); 

        Log.i(TAG, "notify  ");

     } 
     

     
}
