/*
 * Application class that, on start, initializes the ads SDK, creates an app-open ad manager, and
 * sets up Stetho and a private preferences file through a second App instance. It also stores the
 * application context statically and enables Firebase Realtime Database disk persistence. Each
 * call to the Context constructor reinitializes Stetho and overwrites the static context. Static
 * helpers reformat date strings, format the current time, hide the soft keyboard and pad numbers
 * to two digits.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.stetho.Stetho;

import eldevex.free.cloudvideoconferencing.splashexit.AppOpenManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.model.UserInfo;

import com.google.firebase.database.FirebaseDatabase;

import com.google.gson.Gson;

import androidx.multidex.MultiDexApplication;

public class App extends MultiDexApplication {
    public static Context appContext;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Reads the JSON saved under "user_info" and parses it. When prefs was never set on this
     * instance (the no-argument constructor leaves it null), the exception is swallowed, json
     * stays empty and null comes back.
     */
    public UserInfo loadUserInfo(){
        Gson gson=new Gson();
        String json="";
        try{
            json= this.prefs.getString("user_info","");
        }catch(Exception e){

        }
        // A stored string must hold exactly one JSON value; an empty one reads as null.
        return gson.fromJson(json, UserInfo.class);
    }
    public App(Context context){
        appContext = context;
        Stetho.InitializerBuilder builder = Stetho.newInitializerBuilder(context);
        builder.enableWebKitInspector(Stetho.defaultInspectorModulesProvider(appContext));
        builder.enableDumpapp(Stetho.defaultDumperPluginsProvider(appContext));
        Stetho.initialize(builder.build());
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        prefs = context.getSharedPreferences("VMeet", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }
    public App() {
    }

    @Override
    public void onCreate() {
        
        

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        new AppOpenManager(this);
        // The new instance sets up appContext and Stetho, but its prefs and prefsEditor belong to
        // that instance, not to this one.
        new App(this);

        super.onCreate();
        // Replaces the context stored by new App(this) with the application context.
        App.appContext = getApplicationContext();
        // enable disk persistence of the database
        FirebaseDatabase database= FirebaseDatabase.getInstance();
        // This throws rather than ignoring a late call, so it must run before anything else uses
        // the database instance.
        database.setPersistenceEnabled(true);

    }
    public static String formatDate(String date,String from,String to)
    {
        // Parses with the from pattern and formats with the to pattern, both in the default locale
        // and time zone. For example "09:30" with "HH:mm" to "mm:HH" gives "30:09". Unparseable
        // input prints the trace and returns null.
        SimpleDateFormat fromSdf=new SimpleDateFormat(from);
        SimpleDateFormat toSdf=new SimpleDateFormat(to);
        Date dt=null;
        try {
            dt = fromSdf.parse(date);
            return toSdf.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }
    public static String formatNow(String pattern)
    {

        SimpleDateFormat toSdf=new SimpleDateFormat(pattern);
        Date dt=Calendar.getInstance().getTime();
        return toSdf.format(dt);

    }
    public static void hideKeyboard(View v,Context context)
    {
        InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }
    /**
     * 7 gives "07" and 12 gives "12". Every value below 10, negatives included, just gains a
     * leading zero, so -3 gives "0-3".
     */
    public static String twoDigits(int number) {
        if (number >= 10) { // two or more digits
            return String.valueOf(number);
        } else { // single digit
            return "0" + String.valueOf(number);
        }
    }
}
