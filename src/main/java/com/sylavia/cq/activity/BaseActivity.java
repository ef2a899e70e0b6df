/*
 * Shared base for the app's activities, with helpers for launching activities with extras, image
 * crop intents, bitmap loading, cropping and downloading, dialogs, popups, the soft keyboard, list
 * refresh and server URLs. The Handler from getHandler and the object from getViewFinder are each
 * created on first use and then reused. startLocation takes the App's LocationClient, applies
 * configureLocation's options and only then starts it. Several helpers do blocking file or network
 * work on the calling thread and signal failure by returning null or 0 instead of throwing.
 */
package com.sylavia.cq.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.a.a_2;
import com.query.ViewFinder;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.social.FavoriteManager;
import com.sylavia.cq.view.listPull.XListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class BaseActivity extends Activity{
	/**
	 * Stays null until the first getHandler call creates it.
	 */
	private Handler handler = null;
    public static String resultKey = "result";
    /**
     * Filled lazily by getViewFinder; code that reads this public field directly can still see
     * null.
     */
    public a_2 viewFinder;
    
    /**
     * Null until startLocation copies the App's client into it.
     */
    public LocationClient locationClient = null; 
    

	/**
	 * Reads versionCode from the app's own PackageInfo; any failure is logged and 0 is returned,
	 * so 0 means the lookup failed.
	 */
	public static int getVersionCode(Context context){
		int versionCode = 0;
		try { 
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) { 
			e.printStackTrace();
		} catch (Exception e) { 
			e.printStackTrace();
		} 
		return versionCode;
	}
	
    
    /**
     * Must run after locationClient is assigned and before it starts: high-accuracy mode, bd09ll
     * coordinates, a location fix every 1000 ms, and address details.
     */
    private void configureLocation(){
	    LocationClientOption localLocationClientOption = new LocationClientOption();
	    localLocationClientOption.setLocationMode(LocationMode.Hight_Accuracy);
	    localLocationClientOption.setCoorType("bd09ll");
	    localLocationClientOption.setScanSpan(1000);
	    localLocationClientOption.setIsNeedAddress(true);
	    this.locationClient.setLocOption(localLocationClientOption);
    }
	
    /**
     * Same lookup as getVersionCode but for versionName; on failure the initial empty value is
     * returned.
     */
    public static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
    /**
     * Returns the display width in pixels from the resources' current DisplayMetrics.
     */
    public int getScreenWidth(Integer paramInteger){
       DisplayMetrics displaymetrics = new DisplayMetrics();
       
       displaymetrics = getResources().getDisplayMetrics();
       
       return Integer.valueOf(displaymetrics.widthPixels);
    }
		

	/**
	 * Scales the bitmap so its shorter side equals paramInt, then cuts out the centred paramInt
	 * square. Returns null for a null bitmap, a size of 0 or less, or any failure while creating
	 * the bitmaps.
	 */
	public Bitmap cropToSquare(Bitmap paramBitmap, int paramInt){
	    Bitmap localBitmap;

	    if ((paramBitmap != null) && (paramInt > 0)){
	      int width = paramBitmap.getWidth();
	      int height = paramBitmap.getHeight();

	      // scale the shorter side to paramInt, keeping the aspect ratio
	      int scaledHeight = Math.max(width, height) * paramInt / Math.min(width, height);
	      int scaledWidth;
	      // Example: 400x200 with paramInt 100 gives 400*100/200 = 200, so the landscape case
	      // scales to 200x100, while a 200x400 portrait scales to 100x200. Integer division
	      // truncates.
	      if (width > height) {
	    	  scaledWidth = scaledHeight;
	      } else {
	    	  scaledWidth = paramInt;
	      }
	      if (width > height) {
	    	  scaledHeight = paramInt;
	      }
	      localBitmap = null;
	      Bitmap scaledBitmap;
	      try{
	    	  scaledBitmap = Bitmap.createScaledBitmap(paramBitmap, scaledWidth, scaledHeight, true);
	      }catch (Exception localException1){
	    	  return localBitmap;
	      }

	      // cut the centred square out of the scaled bitmap
	      int left = (scaledWidth - paramInt) / 2;
	      int top = (scaledHeight - paramInt) / 2;
	      try{
	    	  // For the 200x100 example left is 50 and top is 0, which selects the middle 100x100
	    	  // region; a square input gets offsets of 0 for both.
	    	  localBitmap = Bitmap.createBitmap(scaledBitmap, left, top, paramInt, paramInt);
	    	  // createBitmap can hand back its source unchanged, so the intermediate bitmap is
	    	  // recycled only when a separate one was produced.
	    	  if (scaledBitmap != localBitmap) {
	    		  scaledBitmap.recycle();
	    	  }
	      } catch (Exception localException2) {
	    	  localBitmap = null;
	      }
	    } else {
	    	localBitmap = null;
	    }

	    return localBitmap;
	  }

	 /**
	  * Decodes the content at paramUri through the ContentResolver; try-with-resources closes the
	  * stream. Returns null when the Uri can't be opened or the data isn't a decodable image.
	  */
	 public Bitmap loadBitmapFromUri(Uri paramUri){
		 Bitmap bitmap = null;
	    
		try (InputStream in = getContentResolver().openInputStream(paramUri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}
	
	/**
	 * Inflates a full-screen action popup anchored at the bottom; paramInt 0 hides the first
	 * button and relabels the second as a delete action. All three buttons share one listener,
	 * which must tell them apart by view id, and the returned window lets the caller dismiss it.
	 */
	public PopupWindow showActionPopup(View.OnClickListener paramOnClickListener, int paramInt){
	    View localView = LayoutInflater.from(this).inflate(R.layout.popup_action, null);

	    Button localButton1 = (Button)localView.findViewById(R.id.popup_action_btn1);

	    Button localButton2 = (Button)localView.findViewById(R.id.popup_action_btn2);
	    Button localButton3 = (Button)localView.findViewById(R.id.popup_action_cancel);

	    if (paramInt == 0){
	      // 8 is View.GONE, so the hidden button takes up no space.
	      localButton1.setVisibility(8);
	      localButton2.setText("删除");
	    }

	    localButton1.setOnClickListener(paramOnClickListener);
	    localButton2.setOnClickListener(paramOnClickListener);
	    localButton3.setOnClickListener(paramOnClickListener);

	    PopupWindow localPopupWindow = new PopupWindow(localView, -1, -1);

	    localPopupWindow.setFocusable(true);
	    localPopupWindow.setOutsideTouchable(true);
	    localPopupWindow.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.window_background)));

	    localPopupWindow.setAnimationStyle(R.style.AnimBottom);
	    // 80 is Gravity.BOTTOM, so the popup slides in from the bottom using the AnimBottom style.
	    localPopupWindow.showAtLocation(localView, 80, 0, 0);

	    return localPopupWindow;
	}
	
	/**
	 * Downloads the image at paramString and writes it as a quality-100 JPEG to a fixed file, on
	 * external storage when it is mounted and in the app's files directory otherwise. Returns that
	 * path, or null if any step throws, including when a failed download's null bitmap fails at
	 * compress.
	 */
	public String saveShareImage(String paramString){
	    Object localObject1 = null;

	    try{
	      if ("mounted".equals(Environment.getExternalStorageState())
	    		  && Environment.getExternalStorageDirectory().exists())
	      {
	          String str = Environment.getExternalStorageDirectory().getAbsolutePath();
	          localObject1 = str+ "/ZHSQCache/share.jpg/share.jpg";
	      }
	      else{
	        String str = getApplication().getFilesDir().getAbsolutePath();
	        localObject1 = str+ "/share.jpg";
	      }

	      File localFile = new File((String)localObject1);
	      // Parent folders and the file are created before the stream opens onto that path.
	      localFile.getParentFile().mkdirs();
	      localFile.createNewFile();

	      // The network download runs on the calling thread.
	      Bitmap localBitmap = downloadBitmap(paramString);
	      try (FileOutputStream localFileOutputStream = new FileOutputStream(localFile)) {
	        localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, localFileOutputStream);
	        localFileOutputStream.flush();
	      }
	    } catch (Throwable localThrowable) {
	      localThrowable.printStackTrace();
	      localObject1 = null;
	    }

	    return (String)localObject1;
	  }
	
	/**
	 * Appends the endpoint path, such as upload/doUpload, to the fixed service base.
	 */
	public String buildApiUrl(String paramString, Map<String, Object> paramMap){
	     System.currentTimeMillis();
	     return "http://api.village.example/smart_village_interface/"+paramString;
	  }

	/**
	 * A null bundle starts the activity without extras.
	 */
	public void launch(Context paramContext, Class<?> paramClass, Bundle paramBundle){
		Intent localIntent = new Intent(paramContext, paramClass);

	    if (paramBundle != null) {
	      localIntent.putExtras(paramBundle);
	    }

	    paramContext.startActivity(localIntent);
	  }
	
	 /**
	  * Stores a single value under the key string or int, for getExtra to read back; any other
	  * type starts the activity with an empty bundle.
	  */
	 public void launchWithExtra(Context paramContext, Class<?> paramClass, Object paramObject){
	     Bundle localBundle = new Bundle();

	     if ((paramObject instanceof String)) {
	       localBundle.putString("string", (String)paramObject);
	     }
	     else if ((paramObject instanceof Integer)) {
	       localBundle.putInt("int", ((Integer)paramObject).intValue());
	     }

	     launch(paramContext, paramClass, localBundle);
	  }
	 
	 /**
	  * Asks a picker with crop support for an image, cropped at aspect 10:paramInt (paramInt 10
	  * gives a square) and optionally circular. The JPEG result is written to paramUri rather than
	  * returned as data, and the outcome arrives in onActivityResult with request code 3.
	  */
	 public void startImageCrop(Uri paramUri, boolean paramBoolean, int paramInt){
	    Intent localIntent = new Intent("android.intent.action.GET_CONTENT", null);
	    localIntent.setDataAndType(paramUri, "image/*");
	    localIntent.putExtra("crop", "true");
	    localIntent.putExtra("aspectX", 10);
	    localIntent.putExtra("aspectY", paramInt);

	    if (paramBoolean) {
	      localIntent.putExtra("circleCrop", "true");
	    }

	    localIntent.putExtra("scale", true);
	    localIntent.putExtra("scaleUpIfNeeded", true);
	    localIntent.putExtra("scale", true);
	    localIntent.putExtra("output", paramUri);
	    localIntent.putExtra("return-data", false);
	    localIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
	    localIntent.putExtra("noFaceDetection", true);

	    startActivityForResult(localIntent, 3);
	} 
	 
	 /**
	  * Does nothing here; subclasses may override it.
	  */
	 public void handleMessage(Message paramMessage)
	  {
	  }
	 
	 /**
	  * Makes the field focusable and focused before forcing the keyboard open; 2 is SHOW_FORCED,
	  * and the 1 passed to toggleSoftInput is HIDE_IMPLICIT.
	  */
	 public void showKeyboard(EditText paramEditText)
	  {
	    paramEditText.setFocusable(true);
	    paramEditText.setFocusableInTouchMode(true);
	    paramEditText.requestFocus();

	    InputMethodManager localInputMethodManager = (InputMethodManager)getSystemService("input_method");

	    localInputMethodManager.showSoftInput(paramEditText, 2);
	    localInputMethodManager.toggleSoftInput(2, 1);
	  }
	 
	/**
	 * A favoriteState of 0 adds the favorite and any other value removes it, so callers pass the
	 * state from before the tap.
	 */
	public void toggleFavorite(ViewFinder finder, int favoriteState, FavoriteManager favoriteManager, int id, int type)
	  {
	    
		if (favoriteState == 0) {
	      favoriteManager.addFavorite(finder, id, type);
	    } else {
	      favoriteManager.removeFavorite(finder, id, type);
	    }
	  }
	
	public Handler getHandler(){
	    if (this.handler == null) {
	      this.handler = new ForwardingHandler(this);
	    }

	    return this.handler;
	  }
	
	/**
	 * Sets the date text, then updates each of the three record rows only when its value is
	 * nonzero; a row whose value is 0 keeps whatever state it already had.
	 */
	public void bindRecord(ViewFinder paramViewFinder, String paramString, int paramInt1, int paramInt2, int paramInt3)
	  {
	    paramViewFinder.a(R.id.item_record_date).a(paramString);

	    if (paramInt1 != 0) {
	      paramViewFinder.a(R.id.item_record).d(0).c(paramInt1);
	    }

	    if (paramInt2 != 0) {
	      paramViewFinder.a(R.id.item_record_1).d(0).c(paramInt2);
	    }

	    if (paramInt3 != 0)
	      paramViewFinder.a(R.id.item_record_2).d(0).c(paramInt3);
	  }
		
	/**
	 * Ends both the pull-to-refresh and load-more states and stamps the list with the current time
	 * as yyyy-MM-dd HH:mm:ss.
	 */
	public void finishListRefresh(XListView paramXListView)
	  {
	    paramXListView.stopRefresh();
	    paramXListView.stopLoadMore();

	    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    paramXListView.setRefreshTime(localSimpleDateFormat.format(new Date(System.currentTimeMillis())));
	  }
	
	/**
	 * Code 101 adds the update-detected title; the code also goes to the confirm listener so its
	 * click can act on it.
	 */
	public void showMessageDialog(String paramString, int paramInt){
	    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);

	    if (paramInt == 101) {
	      localBuilder.setTitle("检测到更新");
	    }

	    localBuilder.setMessage(paramString);
	    localBuilder.setNegativeButton("取消", new CancelClickListener(this));
	    localBuilder.setPositiveButton("确认", new SendMessageClickListener(this, paramInt));

	    localBuilder.create().show();
	  }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	protected void onPause() {
		// JPush is told of the pause before super.onPause runs, and onResume tells it of the
		// resume before super.onResume.
		JPushInterface.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}
	
    /**
     * Copies oldPath to newPath in 1444-byte chunks, replacing newPath's contents;
     * try-with-resources closes both streams. A missing source does nothing and shows no message,
     * while an exception shows the image-call-failed toast.
     */
    public void copyFile(String oldPath, String newPath) {
    	try {
    		int bytesum = 0;
    		int byteread = 0;
    		File oldfile = new File(oldPath);
    		File mkfile = new File(newPath);
    		if (oldfile.exists()) { 
    			try (InputStream inStream = new FileInputStream(oldPath);
    					FileOutputStream fs = new FileOutputStream(newPath)) {
    				byte[] buffer = new byte[1444];
    				while ( (byteread = inStream.read(buffer)) != -1) {
    					bytesum += byteread;
    					System.out.println(bytesum);
    					fs.write(buffer, 0, byteread);
    				}
    			}
    		}  	
    	}
    		catch (Exception e) {
    			showToast("图片调用失败！");
    			e.printStackTrace();

    		}
    }
    
    public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Shows paramString as the dialog message and gives the same string to DialPhoneClickListener
     * for the confirm button.
     */
    public void showCallDialog(String paramString){
	    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
	    localBuilder.setMessage(paramString);
	    localBuilder.setTitle("是否拨打");
	    localBuilder.setIcon(R.drawable.ic_popup_call);
	    localBuilder.setNegativeButton("取消", new EmptyClickListener(this));
	    localBuilder.setPositiveButton("确认", new DialPhoneClickListener(this, paramString));
	    localBuilder.create().show();
	 }
    
    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus;
     * the call is skipped when the input method manager reports itself inactive.
     */
    public void hideKeyboard()
	  {
	    Object localObject = (InputMethodManager)getSystemService("input_method");
	    if (((InputMethodManager)localObject).isActive()) {
	      ((InputMethodManager)localObject).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	    }
	  }
    
    /**
     * Created once per activity and reused after that.
     */
    public a_2 getViewFinder()
	  {
	    if (viewFinder == null) {
	      viewFinder = new a_2(this);
	    }
	    return viewFinder;
	  }
	  
	  /**
	   * Returns the extra under key, cast to whatever type the caller assigns it to, or null when
	   * the intent has no extras. A mismatched type fails with ClassCastException at the caller's
	   * assignment, not here.
	   */
	  public <T> T getExtra(String key){
	    Bundle localBundle = getIntent().getExtras();
	       return (localBundle != null ? (T)localBundle.get(key) : null);
	    }
    
    /**
     * Takes the App's single LocationClient, so the options applied here reach every activity that
     * calls startLocation; they are set before start.
     */
    public void startLocation()
    {
       this.locationClient = ((App)getApplication()).locationClient;
       configureLocation();
       this.locationClient.start();
    }
    
    /**
     * Blocking HTTP request for the image; returns null for a malformed URL, an I/O error, or data
     * BitmapFactory can't decode.
     */
    public Bitmap downloadBitmap(String paramString){
	    URL localURL = null;

	    try{
	      localURL = new URL(paramString);
	    }
	    catch (MalformedURLException localMalformedURLException) {
	      localMalformedURLException.printStackTrace();
	      return null;
	    }

	    Bitmap localBitmap1 = null;
	    try{
	      HttpURLConnection localHttpURLConnection = (HttpURLConnection)localURL.openConnection();
	      localHttpURLConnection.setDoInput(true);
	      localHttpURLConnection.connect();
	      InputStream localObject = localHttpURLConnection.getInputStream();
	      localBitmap1 = BitmapFactory.decodeStream(localObject);
	      localObject.close();
	    } catch (IOException localIOException) {
	      localIOException.printStackTrace();
	    }

	    return localBitmap1;
	  }
    
	/**
	 * Sends the same crop request as startImageCrop, but to the camera app's crop action. Both use
	 * request code 3, so onActivityResult can't tell them apart by code.
	 */
	public void startCameraCrop(Uri paramUri, boolean paramBoolean, int paramInt){
	     Intent localIntent = new Intent("com.android.camera.action.CROP");
	     localIntent.setDataAndType(paramUri, "image/*");
	     localIntent.putExtra("crop", "true");
	     localIntent.putExtra("aspectX", 10);
	     localIntent.putExtra("aspectY", paramInt);

	     if (paramBoolean) {
	       localIntent.putExtra("circleCrop", "true");
	     }

	     localIntent.putExtra("scale", true);
	     localIntent.putExtra("scaleUpIfNeeded", true);
	     localIntent.putExtra("scale", true);
	     localIntent.putExtra("output", paramUri);
	     localIntent.putExtra("return-data", false);
	     localIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
	     localIntent.putExtra("noFaceDetection", true);

	     startActivityForResult(localIntent, 3);
	}
	
	/**
	 * Appends the page name to the static HTML base without encoding it.
	 */
	public String buildStaticHtmlUrl(String paramString){
	     return "http://api.village.example/portal/StaticHtml/" + paramString;
	  }
	
    public App getApp()
	  {
	    return (App)getApplication();
	  }
	  
	/**
	 * This method and isAppSessionActive both return true exactly when the App holds user info.
	 */
	public boolean hasAppSession(){
	    boolean result = ((App)getApplication()).getUserInfo() != null;
	    return result;
	 }
	
	public boolean isAppSessionActive(){
	    boolean result = ((App)getApplication()).getUserInfo() != null;
	    return result;
	 }
	
}
