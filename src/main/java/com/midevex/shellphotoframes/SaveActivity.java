/*
 * Runs the photo-framing editor screen. onCreate sizes and skins a five-button toolbar, shows the
 * shared picture AppState.image under the frame AppState.frameResId, loads fifteen fonts into a
 * font dialog and starts loading an interstitial ad. Toolbar taps go to SaveToolbarClickListener,
 * which is built with this activity. The text dialog takes its starting text, size and color from
 * SharedPreferences. saveimage snapshots the mainLayout view tree as a JPEG in the
 * ShellPhotoFrames folder on external storage, then either shows a confirm dialog or opens
 * GalleryActivity, depending on ad timing kept in AppState. The Bitmap filter methods each build
 * and return a new bitmap; Invert1 and GreyScale1 read AppState.image directly.
 */
package com.midevex.shellphotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class SaveActivity extends Activity {

	/**
	 * Static so other classes can read the display size; both are 0 until the first onCreate fills
	 * them from DisplayMetrics, and every later size in this class is a fraction of them.
	 */
	public static int screenWidth;
	public static int screenHeight;
	Button frameButton, saveButton, effectsButton, textButton, galleryButton;
	ImageView galleryImage, textImage, frameImage;
	LinearLayout textLayout, photoToolsLayout;
	int[] frameIds;
	Bitmap[] imageBitmaps;
	private String[] fontNames;
	
	/**
	 * Static counter shared across instances; saveimage resets it to 0 when it skips the confirm
	 * dialog and opens the gallery instead.
	 */
	public static int adShownCount = 0;
	
	// TEXT DIALOG ELEMENTS
	ImageView textOptionImage, sizeOptionImage, colorOptionImage, styleOptionImage;
	LinearLayout textDialogLayout, textOptionLayout, colorOptionLayout,
			sizeOptionLayout,styleOptionLayout;
	
	// FONT DIALOG ELEMENTS
	Typeface fontHeadCase, fontInfluence, fontPinstripe, fontFortssh, fontMyAngle, fontWithTheWaves, 
	fontOldBookshop, fontPalMod, fontTeenageDreams, fontYedraPurpurea, fontBreakable, fontFeathergraphy, 
	fontMarcelleScript, fontZombieTreats, fontKingthings;
	ListView fontListView;
	
	

	RelativeLayout mainLayout;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Captured at construction so listeners and dialogs built later can use the activity as their
	 * Context.
	 */
	final Context activityContext = this;
	TextView textView ;
	String text;
	private File appFolder;
	File savedFile;
	AlertDialog fontDialog;
	
	/**
	 * Created in onCreate; loadAdRequest and onBackPressed both dereference it, so neither may run
	 * before onCreate.
	 */
	private InterstitialAd interstitialAd;
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";
	
    /**
     * Builds a request with no targeting and starts loading; interstitialAd must already exist
     * with its unit id set, which onCreate ensures by calling this right after setAdUnitId.
     */
    final void loadAdRequest() {
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
    }
    
	/**
	 * textSize starts at 20 but textdialog overwrites it from the "size" preference, defaulting to
	 * 18; textColor stays 0 until textdialog reads "color".
	 */
	int textColor, textSize = 20, selectedTextSize = 30;
	Typeface selectedFont;

	Boolean firstRun = false;

	// Click listener for main button strip.
	public View.OnClickListener clickListener = new SaveToolbarClickListener(this);

	//FONT SELECT LISTVIEW
	public void prepareAlertDialog(){
		
		// Wraps fontListView as the dialog body; the field must already hold the list, so onCreate
		// creates the list before calling this, or the dialog would get a null view.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Font Styles");
		builder.setView(fontListView);
		fontDialog = builder.create();
	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout being set first.
		setContentView(R.layout.save);

		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);

        loadAdRequest();
		// Frame images id array
		frameIds = new int[] { R.drawable.frame1, R.drawable.frame2,
				R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
				R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
				R.drawable.frame9, R.drawable.frame10, R.drawable.frame11,
				R.drawable.frame12, R.drawable.frame13, R.drawable.frame14,
				R.drawable.frame15, R.drawable.frame16, R.drawable.frame17,
				R.drawable.frame18, R.drawable.frame19, R.drawable.frame20,
				R.drawable.frame21, R.drawable.frame22, R.drawable.frame23,
				R.drawable.frame24, R.drawable.frame25 };

		android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		frameButton = (Button) findViewById(R.id.btnfrms);
		android.view.ViewGroup.LayoutParams params = frameButton
				.getLayoutParams();
		// Each toolbar button is a square one sixth of the screen height, e.g. 1920 px tall gives
		// 320 x 320; the params object is changed in place, which works because the first layout
		// pass has not run yet.
		params.width = screenHeight / 6;
		params.height = screenHeight / 6;

		saveButton = (Button) findViewById(R.id.btnsave);
		android.view.ViewGroup.LayoutParams params0 = saveButton
				.getLayoutParams();
		params0.width = screenHeight / 6;
		params0.height = screenHeight / 6;

		effectsButton = (Button) findViewById(R.id.btneffects);
		android.view.ViewGroup.LayoutParams params1 = effectsButton
				.getLayoutParams();
		params1.width = screenHeight / 6;
		params1.height = screenHeight / 6;

		textButton = (Button) findViewById(R.id.btntxt);
		android.view.ViewGroup.LayoutParams params2 = textButton
				.getLayoutParams();
		params2.width = screenHeight / 6;
		params2.height = screenHeight / 6;

		galleryButton = (Button) findViewById(R.id.btngal);
		android.view.ViewGroup.LayoutParams params3 = galleryButton
				.getLayoutParams();
		params3.width = screenHeight / 6;
		params3.height = screenHeight / 6;

		android.graphics.drawable.StateListDrawable stateDrawable = new android.graphics.drawable.StateListDrawable();
		// A StateListDrawable uses the first entry whose state set matches, so the pressed and
		// focused images come before the empty state set, which matches any state and must be
		// added last.
		stateDrawable
				.addState(
						new int[] { android.R.attr.state_pressed },
						getResources()
								.getDrawable(R.drawable.framespress));
		stateDrawable
				.addState(
						new int[] { android.R.attr.state_focused },
						getResources()
								.getDrawable(R.drawable.framespress));

		stateDrawable.addState(new int[] {}, getResources().getDrawable(
				R.drawable.frames));

		frameButton.setBackgroundDrawable(stateDrawable);

		android.graphics.drawable.StateListDrawable stateDrawable1 = new android.graphics.drawable.StateListDrawable();
		stateDrawable1
				.addState(
						new int[] { android.R.attr.state_pressed },
						getResources()
								.getDrawable(R.drawable.gallery1press));
		stateDrawable1
				.addState(
						new int[] { android.R.attr.state_focused },
						getResources()
								.getDrawable(R.drawable.gallery1press));

		stateDrawable1.addState(new int[] {}, getResources().getDrawable(
				R.drawable.gallery1));

		galleryButton.setBackgroundDrawable(stateDrawable1);

		android.graphics.drawable.StateListDrawable stateDrawable2 = new android.graphics.drawable.StateListDrawable();
		stateDrawable2
				.addState(
						new int[] { android.R.attr.state_pressed },
						getResources()
								.getDrawable(R.drawable.savepress));
		stateDrawable2.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.savepress));

		stateDrawable2.addState(new int[] {}, getResources().getDrawable(
				R.drawable.save));

		saveButton.setBackgroundDrawable(stateDrawable2);

		android.graphics.drawable.StateListDrawable stateDrawable3 = new android.graphics.drawable.StateListDrawable();
		stateDrawable3
				.addState(
						new int[] { android.R.attr.state_pressed },
						getResources()
								.getDrawable(R.drawable.effectspress));
		stateDrawable3.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.effectspress));

		stateDrawable3.addState(new int[] {}, getResources().getDrawable(
				R.drawable.effects));

		effectsButton.setBackgroundDrawable(stateDrawable3);

		android.graphics.drawable.StateListDrawable stateDrawable4 = new android.graphics.drawable.StateListDrawable();
		stateDrawable4
				.addState(
						new int[] { android.R.attr.state_pressed },
						getResources()
								.getDrawable(R.drawable.text1press));
		stateDrawable4.addState(new int[] { android.R.attr.state_focused },
				getResources().getDrawable(R.drawable.text1press));

		stateDrawable4.addState(new int[] {}, getResources().getDrawable(
				R.drawable.text1));

		textButton.setBackgroundDrawable(stateDrawable4);

		galleryImage = (ImageView) findViewById(R.id.galimg);
		textImage = (ImageView) findViewById(R.id.textimg);
		frameImage = (ImageView) findViewById(R.id.imgfrm);
		// Resets the shared static zoom state before the touch listener is attached, so this
		// screen does not inherit a matrix left by an earlier instance.
		defaultzoomvalues();
		// The photo and frame come from AppState, so both must be set before this activity starts.
		galleryImage.setImageBitmap(AppState.image);
		galleryImage.setOnTouchListener(new ImageTouchListener());
		frameImage.setBackgroundResource(AppState.frameResId);

		mainLayout = (RelativeLayout) findViewById(R.id.mainrl);
		textLayout = (LinearLayout) findViewById(R.id.lintxt);
		photoToolsLayout = (LinearLayout) findViewById(R.id.linhod);

		frameButton.setOnClickListener(clickListener);
		effectsButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		textButton.setOnClickListener(clickListener);
		galleryButton.setOnClickListener(clickListener);

		File sdCard = Environment.getExternalStorageDirectory();
		// Saved images go into this folder; it is created here once so saveimage can write into it
		// later.
		appFolder = new File(sdCard.getAbsolutePath() + "/ShellPhotoFrames");
		if (!appFolder.exists())
			appFolder.mkdirs();

		 //Set font
		fontHeadCase = Typeface.createFromAsset(getAssets(), "fonts/Head Case.ttf");
		// Head Case stays the active font until the user picks another from the font dialog.
		selectedFont = fontHeadCase;
		fontInfluence = Typeface.createFromAsset(getAssets(), "fonts/influence.ttf");
		fontPinstripe = Typeface.createFromAsset(getAssets(), "fonts/Pinstripe-Bitmap.ttf");
		fontFortssh = Typeface.createFromAsset(getAssets(), "fonts/FORTSSH_.ttf");
		fontMyAngle = Typeface.createFromAsset(getAssets(), "fonts/My Angle.ttf");
		fontWithTheWaves = Typeface.createFromAsset(getAssets(), "fonts/WithTheWaves.ttf");
		fontOldBookshop = Typeface.createFromAsset(getAssets(), "fonts/Old Bookshop HK.ttf");
		fontPalMod = Typeface.createFromAsset(getAssets(), "fonts/PalMod.ttf");
		fontTeenageDreams = Typeface.createFromAsset(getAssets(), "fonts/Teenage Dreams.otf");
		fontYedraPurpurea = Typeface.createFromAsset(getAssets(), "fonts/Yedra Purpurea.ttf");
		fontBreakable = Typeface.createFromAsset(getAssets(), "fonts/Breakable.otf");
		fontFeathergraphy = Typeface.createFromAsset(getAssets(), "fonts/Feathergraphy2.ttf");
		fontMarcelleScript = Typeface.createFromAsset(getAssets(), "fonts/marcelle_script.ttf");
		fontZombieTreats = Typeface.createFromAsset(getAssets(), "fonts/ZombieTreats.ttf");
		fontKingthings = Typeface.createFromAsset(getAssets(), "fonts/Kingthings Inkydinky.ttf");
		
		fontListView = new ListView(this);
		
		// Fifteen labels, one for each typeface loaded above, so the list and the font set have
		// the same length.
		fontNames = new String[]{"Select a font style", "Select a font style", "Select a font style",
		"Select a font style", "Select a font style", "Select a font style", "Select a font style", "Select a font style", "Select a font style",
		"Select a font style", "Select a font style", "Select a font style", "Select a font style", "Select a font style", "Select a font style"};
		
		fontListView.setAdapter(new FontListAdapter(this, fontNames));
		
		// Runs after fontListView is created, since the dialog takes the list as its view.
		prepareAlertDialog();
		
        fontListView.setBackgroundColor(Color.BLACK);
        
        fontListView.setOnItemClickListener(new FontSelectListener(this));
		
		// Both the text dialog and this editor use the private prefs file "com.midevex".
		prefs = getSharedPreferences("com.midevex", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		// AdClosedListener receives the activity so it can act on it when the ad reports events.
		interstitialAd.setAdListener(new AdClosedListener(this));
	}

	@Override
	public void onBackPressed(){
		// Back only finishes the activity when no ad is ready; when an ad is shown instead, the
		// activity stays open and what follows is left to the listener set in onCreate.
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
		}else{
			SaveActivity.this.finish();
		}
	}
	
	public void saveimage() {

		// The drawing cache renders mainLayout and all of its children into one bitmap.
		mainLayout.setDrawingCacheEnabled(true);

		// Copies the cache bitmap, because turning the cache off on the next line destroys the
		// cached bitmap; without the copy the capture could be gone before compress runs.
		Bitmap capture = Bitmap.createBitmap(mainLayout.getDrawingCache());

		mainLayout.setDrawingCacheEnabled(false);

		// The current time in milliseconds prefixes the name, so saves made in different
		// milliseconds get different file names.
		savedFile = new File(appFolder.getAbsolutePath(),
				System.currentTimeMillis() + "ShellPhotoFrames.jpg");

		// A failed createNewFile is only logged. The stream below still tries to open the path and
		// reports its own FileNotFoundException, and the save stops there.
		if (!savedFile.exists()) {
			try {
				savedFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {

			FileOutputStream out = new FileOutputStream(savedFile);
			// Quality 100 is the highest JPEG setting; JPEG stores no alpha, so any transparency
			// in the capture is flattened.
			capture.compress(CompressFormat.JPEG, 100, out);
			out.close();

			Toast.makeText(getApplicationContext(),
					"Image saved successfully", 1000)
					.show();
			
			// The media scan broadcast asks the system to index the new file so gallery apps can
			// list it.
			android.content.Intent mediaScanIntent = new android.content.Intent(
					android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			
			mediaScanIntent.setData(Uri.fromFile(savedFile));
			
			sendBroadcast(mediaScanIntent);

		} catch (IOException e) {
			// On failure the user sees a toast and the method returns before any dialog or gallery
			// navigation.
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved", 1000).show();
			return;
		}
		// The confirm dialog is built on every successful save, but it is shown only when the ad timing check
		// below passes.
		final Dialog confirm = new Dialog(SaveActivity.this);
		confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
		confirm.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirm.setContentView(R.layout.customsavedialog);

		RelativeLayout rlmain = (RelativeLayout) confirm
				.findViewById(R.id.mainlayout);
		android.view.ViewGroup.LayoutParams rlparams = rlmain.getLayoutParams();
		// Example on a 1080 x 1920 screen: the dialog body is 810 x 960 and the lower strip 810 x
		// 480, that is three quarters of the width and half of the body height.
		rlparams.width = screenWidth - (screenWidth / 4);
		rlparams.height = screenHeight - (screenHeight / 2);

		TextView title = ((TextView) confirm.findViewById(R.id.textView1));
		title.setText("Image Saved Successfully !");

		RelativeLayout rlgal = (RelativeLayout) confirm
				.findViewById(R.id.below);
		android.view.ViewGroup.LayoutParams rlgalparams = rlgal
				.getLayoutParams();
		rlgalparams.width = screenWidth - (screenWidth / 4);
		rlgalparams.height = (screenHeight - (screenHeight / 2)) / 2;

		ImageView gallery = (ImageView) confirm.findViewById(R.id.imageView1);
		ImageView newpic = (ImageView) confirm.findViewById(R.id.imageView2);

		// Both listeners receive the activity and this dialog instance.
		gallery.setOnClickListener(new OpenGalleryWithExtraListener(this, confirm));
		newpic.setOnClickListener(new OpenGalleryResetListener(this, confirm));
		
		// The dialog shows when more than 120000 ms have passed since AppState.lastAdTime, or when
		// AppState.adCount is exactly 1; e.g. two saves 90 s apart with adCount at 3 take the else
		// branch. Showing stamps the time and increments the count, so a count of 1 lets one extra
		// show through and then becomes 2.
		if(AppState.lastAdTime < new java.util.Date().getTime() - 120000 || AppState.adCount == 1){
			confirm.show();
			AppState.lastAdTime = new java.util.Date().getTime();
			AppState.adCount++;
		}else{
			// In this branch the confirm dialog is never shown and the user goes straight to
			// GalleryActivity with adShownCount cleared.
			adShownCount = 0;
			Intent gal = new Intent(SaveActivity.this, GalleryActivity.class);
			startActivity(gal);
		}
	}	

	/**
	 * Renders one line of text into a bitmap sized tightly around it, starting at x 0 with left
	 * alignment.
	 */
	public Bitmap textAsBitmap(String text, float textSize, int textColor, Typeface font) {
	    Paint paint = new Paint();
	    paint.setTextSize(textSize);
	    paint.setColor(textColor);
	    
	    paint.setTypeface(font);
	    paint.setTextAlign(Align.LEFT);
	    // baseline is the distance from the top edge down to where glyphs sit; e.g. ascent -28 and
	    // descent 7 give baseline 28 and height int(28 + 7 + 0.5) = 35.
	    float baseline = -paint.ascent(); // ascent() is negative
	    // Adding 0.5 before the int cast rounds to the nearest pixel; text that measures 0 px
	    // wide, such as an empty string, gives width 0, which createBitmap rejects.
	    int width = (int) (paint.measureText(text) + 0.5f); // round
	    int height = (int) (baseline + paint.descent() + 0.5f);
	    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(image);
	    canvas.drawText(text, 0, baseline, paint);
	    return image;
	}

	
	public void textdialog(){
		
		// A new dialog and new option views are built on every call, and textView and the option
		// layout fields are reassigned to this call's views.
		final Dialog dialog = new Dialog(activityContext);

		dialog.setContentView(R.layout.alertdialog);

		RelativeLayout mainLay = (RelativeLayout) dialog
				.findViewById(R.id.alertlayout);
		
		android.view.ViewGroup.LayoutParams paramsMain = mainLay.getLayoutParams();
		// The dialog body is half the screen width and the full height, e.g. 540 x 1920 on a 1080
		// x 1920 screen.
		paramsMain.width = screenWidth / 2;
		paramsMain.height = screenHeight;

		Button ok = (Button) dialog.findViewById(R.id.ok);
		textView = (TextView) dialog.findViewById(R.id.text);
		
		// Starting text, size and color come from preferences with defaults "ShellPhotoFrames", 18
		// and blue, so the dialog reopens with the last stored values.
		text = prefs.getString("text", "ShellPhotoFrames");
		textSize = prefs.getInt("size", 18);
		textColor = prefs.getInt("color", Color.BLUE);
		
		textView.setText(text);
		textView.setTextSize(textSize);

		textDialogLayout = (LinearLayout) dialog
				.findViewById(R.id.linearLayout1);
		android.view.ViewGroup.LayoutParams params1 = textDialogLayout
				.getLayoutParams();
		// The option strip spans the full screen width and a quarter of its height, wider than the
		// body it sits in.
		params1.width = screenWidth;
		params1.height = screenHeight / 4;

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
				screenWidth, screenHeight / 5));

		textOptionLayout = new LinearLayout(this);
		// Each of the four option cells is one ninth of the screen width by one fifth of the
		// height with 3 px margins, e.g. 120 x 384 on 1080 x 1920.
		android.widget.LinearLayout.LayoutParams fparams = new android.widget.LinearLayout.LayoutParams(
				(screenWidth / 9), (screenHeight / 5));

		fparams.setMargins(3, 3, 3, 3);
		textOptionLayout.setLayoutParams(fparams);
		textOptionLayout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout frelLayout = new RelativeLayout(this);
		android.widget.LinearLayout.LayoutParams frelparams = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

		frelparams.setMargins(2, 2, 2, 2);
		frelLayout.setLayoutParams(frelparams);

		textOptionImage = new ImageView(this);
		RelativeLayout.LayoutParams rimparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rimparams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		textOptionImage.setLayoutParams(rimparams);
		textOptionImage.setImageResource(R.drawable.textxml);
		// Each option icon gets its own listener built with the activity: text editing here, then
		// size, color and the font style dialog.
		textOptionImage.setOnClickListener(new EditNameClickListener(this));
		textOptionLayout.addView(textOptionImage);

		sizeOptionLayout = new LinearLayout(this);
		android.widget.LinearLayout.LayoutParams fparams1 = new android.widget.LinearLayout.LayoutParams(
				(screenWidth / 9), (screenHeight / 5));

		fparams1.setMargins(3, 3, 3, 3);
		sizeOptionLayout.setLayoutParams(fparams1);
		sizeOptionLayout.setOrientation(LinearLayout.HORIZONTAL);

		RelativeLayout frelLayout1 = new RelativeLayout(this);
		android.widget.LinearLayout.LayoutParams frelparams1 = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

		frelparams1.setMargins(2, 2, 2, 2);
		frelLayout1.setLayoutParams(frelparams1);
		frelLayout1.setPadding(2, 2, 2, 2);

		sizeOptionImage = new ImageView(this);
		RelativeLayout.LayoutParams rimparams1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rimparams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		sizeOptionImage.setLayoutParams(rimparams1);
		sizeOptionImage.setImageResource(R.drawable.textsizexml);
		sizeOptionImage.setOnClickListener(new TextSizeClickListener(this));
		sizeOptionLayout.addView(sizeOptionImage);

		colorOptionLayout = new LinearLayout(this);
		android.widget.LinearLayout.LayoutParams fparams2 = new android.widget.LinearLayout.LayoutParams(
				(screenWidth / 9), (screenHeight / 5));

		fparams2.setMargins(3, 3, 3, 3);
		colorOptionLayout.setLayoutParams(fparams2);
		colorOptionLayout.setOrientation(LinearLayout.HORIZONTAL);

		RelativeLayout frelLayout2 = new RelativeLayout(this);
		android.widget.LinearLayout.LayoutParams frelparams2 = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

		frelparams2.setMargins(2, 2, 2, 2);
		frelLayout2.setLayoutParams(frelparams2);
		frelLayout2.setPadding(2, 2, 2, 2);

		colorOptionImage = new ImageView(this);
		RelativeLayout.LayoutParams rimparams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rimparams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		colorOptionImage.setLayoutParams(rimparams2);
		colorOptionImage.setImageResource(R.drawable.txtclrxml);
		colorOptionImage.setOnClickListener(new TextColorClickListener(this));
		colorOptionLayout.addView(colorOptionImage);
		
		styleOptionLayout = new LinearLayout(this);
		android.widget.LinearLayout.LayoutParams fparams3 = new android.widget.LinearLayout.LayoutParams(
				(screenWidth / 9), (screenHeight / 5));

		fparams3.setMargins(3, 3, 3, 3);
		styleOptionLayout.setLayoutParams(fparams3);
		styleOptionLayout.setOrientation(LinearLayout.HORIZONTAL);

		RelativeLayout frelLayout3 = new RelativeLayout(this);
		android.widget.LinearLayout.LayoutParams frelparams3 = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);

		frelparams3.setMargins(2, 2, 2, 2);
		frelLayout3.setLayoutParams(frelparams3);
		frelLayout3.setPadding(2, 2, 2, 2);

		styleOptionImage = new ImageView(this);
		RelativeLayout.LayoutParams rimparams3 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rimparams3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		styleOptionImage.setLayoutParams(rimparams3);
		styleOptionImage.setImageResource(R.drawable.txtstylexml);
		styleOptionImage.setOnClickListener(new ShowDialogClickListener(this));
		styleOptionLayout.addView(styleOptionImage);

		// Cells appear left to right in the order they are added.
		linearLayout.addView(textOptionLayout);
		linearLayout.addView(sizeOptionLayout);
		linearLayout.addView(colorOptionLayout);
		linearLayout.addView(styleOptionLayout);

		textDialogLayout.addView(linearLayout);
		
		// OK gets both the activity and the dialog, so the listener can work with the edited
		// values and this dialog instance.
		ok.setOnClickListener(new ApplyTextClickListener(this, dialog));
		
		dialog.show();
	}	

	// Opens the color picker for the text, starting from the current text color.
	static void showColorPickerDialog(SaveActivity activity) {
		// Passes the current textColor as the picker's starting color; ColorPickHandler receives
		// the activity to act on the chosen color.
		new AmbilWarnaDialog(activity, activity.textColor, new ColorPickHandler(activity)).show();
	}

	/**
	 * ORs a random opaque color into every pixel, so channels only ever gain bits and the image
	 * gets brighter and noisier; nextInt(255) yields 0 to 254 per channel.
	 */
	public static Bitmap applyFleaEffect(Bitmap mBitmap) {
		int[] allpixels = new int[mBitmap.getHeight() * mBitmap.getWidth()];
		mBitmap.getPixels(allpixels, 0, mBitmap.getWidth(), 0, 0,
				mBitmap.getWidth(), mBitmap.getHeight());

		Random rnd = new Random();

		for (int i = 0; i < mBitmap.getHeight(); i++) {
			for (int j = 0; j < mBitmap.getWidth(); j++) {
				int ran = rnd.nextInt(255);
				int ran1 = rnd.nextInt(255);
				int ran2 = rnd.nextInt(255);

				int index = i * mBitmap.getWidth() + j;
				int color = Color.rgb(ran, ran1, ran2);

				// Example: red 0x40 OR random 0x12 gives 0x52; the alpha byte ends at 0xFF because
				// Color.rgb is opaque.
				allpixels[index] |= color;
			}
		}

		// output bitmap
		Bitmap bmOut = Bitmap.createBitmap(mBitmap.getWidth(),
				mBitmap.getHeight(), mBitmap.getConfig());
		bmOut.setPixels(allpixels, 0, mBitmap.getWidth(), 0, 0,
				mBitmap.getWidth(), mBitmap.getHeight());
		return bmOut;
	}

	 /**
	  * Turns pixels white at random, favoring bright ones: a pixel whose three channels all exceed
	  * a fresh threshold from 0 to 254 becomes white.
	  */
	 public static Bitmap SnowEffect(Bitmap originalBitmap) {
		 int width = originalBitmap.getWidth();
	        int height = originalBitmap.getHeight();
	        int[] pixels = new int[width * height];
	        originalBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
	        Random rnd = new Random();

	        for (int i = 0; i < height; i++) {
	            for (int j = 0; j < width; j++) {
	                int index = i * width + j;
	                int R = Color.red(pixels[index]);
	                int G = Color.green(pixels[index]);
	                int B = Color.blue(pixels[index]);
	                int ran = rnd.nextInt(255);
	                // Example: a pixel with R = G = B = 200 turns white when the draw is below
	                // 200, which is 200 of 255 draws; a pixel with any channel at 0 never does.
	                if ((R>ran) && (G > ran) && (B > ran)) {
	                    pixels[index] = Color.rgb(255, 255, 255);
	                }
	            }
	        }


	        // RGB_565 has no alpha channel and fewer bits per color, so transparency and fine
	        // color steps are lost in the result.
	        Bitmap bmOut = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	        bmOut.setPixels(pixels, 0, width, 0, 0, width, height);
	        return bmOut;

	 }

	 /**
	  * Multiplies each color channel by its own factor while copying alpha unchanged.
	  */
	 public static Bitmap ColorFilter(Bitmap src, double red, double green,
				double blue) {

			// image size
			int width = src.getWidth();
			int height = src.getHeight();

			// create output bitmap
			Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());

			// pixel information
			int A, R, G, B;
			int pixel;

			// scan through all pixels
			for (int x = 0; x < width; ++x) {
				for (int y = 0; y < height; ++y) {
					// get pixel color
					pixel = src.getPixel(x, y);

					// get color on each channel
					A = Color.alpha(pixel);
					R = Color.red(pixel);
					G = Color.green(pixel);
					B = Color.blue(pixel);

					// scale each channel by its factor
					R *= red;
					G *= green;
					B *= blue;

					// set new color pixel to output bitmap
					bmOut.setPixel(x, y, Color.argb(A, R, G, B));
				}
			}

			// return final image
			return bmOut;
		}

	  /**
	   * Inverts every color channel of AppState.image while keeping alpha; the output takes that
	   * image's size and config.
	   */
	  public static Bitmap Invert1(Bitmap src) {



	        Bitmap bmOut = Bitmap.createBitmap(AppState.image.getWidth(), AppState.image.getHeight(), AppState.image.getConfig());



	        // pixel information

	        int A, R, G, B;

	        int pixel;



	        int height = AppState.image.getHeight();

	        int width = AppState.image.getWidth();



	        for (int y = 0; y < height; y++) {

	            for (int x = 0; x < width; x++) {

	                pixel = AppState.image.getPixel(x, y);



	                // get color on each channel

	                A = Color.alpha(pixel);
	                
	                R = Color.red(pixel);

	                G = Color.green(pixel);

	                B = Color.blue(pixel);



	                // Example: 200 becomes 55 and 0 becomes 255, so inverting twice restores the
	                // colors.
	                R = 255 - R;

	                G = 255 - G;

	                B = 255 - B;



	                // set new pixel color to output image

	                bmOut.setPixel(x, y, Color.argb(A, R, G, B));

	            }

	        }



	        return bmOut;

	    }
	  
	  
	  /**
	   * Converts AppState.image to grey while keeping alpha, using luma weights that sum to 1.
	   */
	  public Bitmap GreyScale1(Bitmap image) {

	        // constant factors

	        final double GS_RED = 0.299;

	        final double GS_GREEN = 0.587;

	        final double GS_BLUE = 0.114;



	        // create output bitmap

	        Bitmap bmOut = Bitmap.createBitmap(AppState.image.getWidth(), AppState.image.getHeight(), AppState.image.getConfig());

	        // pixel information

	        int A, R, G, B;

	        int pixel;



	        // get image size

	        int width = AppState.image.getWidth();

	        int height = AppState.image.getHeight();



	        // scan through every single pixel

	        for (int x = 0; x < width; ++x) {

	            for (int y = 0; y < height; ++y) {

	                // get one pixel color

	                pixel = AppState.image.getPixel(x, y);

	                // retrieve color of all channels

	                A = Color.alpha(pixel);
	                R = Color.red(pixel);

	                G = Color.green(pixel);

	                B = Color.blue(pixel);

	                // take conversion up to one single value

	                R = G = B = (int)(GS_RED * R + GS_GREEN * G + GS_BLUE * B);

	                // set new pixel color to output bitmap

	                bmOut.setPixel(x, y, Color.argb(A, R, G, B));

	               
	            }

	        }



	        // return final image

	        return bmOut;

	    }

	 /**
	  * Stretches or squeezes each channel around the midpoint 0.5, then clamps to 0..255; alpha is
	  * copied.
	  */
	 public static Bitmap Contrast(Bitmap src, double value) {

			// image size
			int width = src.getWidth();
			int height = src.getHeight();
			// create output bitmap
			Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
			// color information
			int A, R, G, B;

			// get contrast value
			double contrast = Math.pow((100 + value) / 100, 2);

			// scan through all pixels
			for (int x = 0; x < width; ++x) {
				for (int y = 0; y < height; ++y) {
					// get pixel color
					A = Color.alpha(src.getPixel(x, y));
					// apply filter contrast for every channel R, G, B
					R = Color.red(src.getPixel(x, y));
					// Example with contrast 2.25: R 200 maps to 200/255 = 0.784, minus 0.5 =
					// 0.284, times 2.25 = 0.639, plus 0.5 = 1.139, times 255 = 290, clamped to
					// 255.
					R = (int) (((((R / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
					if (R < 0) {
						R = 0;
					} else if (R > 255) {
						R = 255;
					}

					G = Color.green(src.getPixel(x, y));
					G = (int) (((((G / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
					if (G < 0) {
						G = 0;
					} else if (G > 255) {
						G = 255;
					}

					B = Color.blue(src.getPixel(x, y));
					B = (int) (((((B / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
					if (B < 0) {
						B = 0;
					} else if (B > 255) {
						B = 255;
					}

					// set new pixel color to output bitmap
					bmOut.setPixel(x, y, Color.argb(A, R, G, B));
				}
			}

			// return final image
			return bmOut;
		}

	 /**
	  * Adds value to every color channel and clamps to 0..255; alpha is copied, and a negative
	  * value darkens.
	  */
	 public static Bitmap Brightness(Bitmap src, int value) {

			// image size
			int width = src.getWidth();
			int height = src.getHeight();
			// create output bitmap
			Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
			// color information
			int A, R, G, B;
			int pixel;

			// scan through all pixels
			for (int x = 0; x < width; ++x) {
				for (int y = 0; y < height; ++y) {
					// get pixel color
					pixel = src.getPixel(x, y);
					A = Color.alpha(pixel);
					R = Color.red(pixel);
					G = Color.green(pixel);
					B = Color.blue(pixel);

					// increase/decrease each channel
					R += value;
					if (R > 255) {
						R = 255;
					} else if (R < 0) {
						R = 0;
					} 

					G += value;
					if (G > 255) {
						G = 255;
					} else if (G < 0) {
						G = 0;
					}

					B += value;
					if (B > 255) {
						B = 255;
					} else if (B < 0) {
						B = 0;
					}
					// apply new pixel color to output bitmap
					bmOut.setPixel(x, y, Color.argb(A, R, G, B));
				}
			}

			// return final image
			return bmOut;
		}
	 
	 /**
	  * Scales saturation in HSV space by an integer factor and clamps it to 0..1.
	  */
	 public static Bitmap Saturation(Bitmap src, int sat) {

			int width = src.getWidth();
			int height = src.getHeight();

			int[] pixels = new int[width * height];

			float[] HSV = new float[3];

			src.getPixels(pixels, 0, width, 0, 0, width, height);

			for (int y = 0; y < height; ++y) {
				for (int x = 0; x < width; ++x) {

					int idx = y * width + x;

					Color.colorToHSV(pixels[idx], HSV);
					// sat 0 removes all color, 1 leaves it unchanged and 2 doubles it; e.g.
					// saturation 0.4 times 2 gives 0.8, times 3 gives 1.2, clamped to 1.
					HSV[1] *= sat;
					HSV[1] = (float) Math.max(0.0, Math.min(HSV[1], 1.0));
					// HSVToColor without an alpha argument returns an opaque color, so
					// transparency in the source is lost; the output is ARGB_8888.
					pixels[idx] = Color.HSVToColor(HSV);
				}
			}

			Bitmap bmOut = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			bmOut.setPixels(pixels, 0, width, 0, 0, width, height);

			return bmOut;
		}
	 
	 /**
	  * Converts to grey, then adds depth times a per-channel factor to tint it; only the upper
	  * bound 255 is clamped.
	  */
	 public static Bitmap SepiaToneRed(Bitmap source, int depth, double red,
				double green, double blue) {
			final double GS_RED = 0.3;
			final double GS_GREEN = 0.59;
			final double GS_BLUE = 0.11;
			// get image size
			int width = source.getWidth();
			int height = source.getHeight();
			int A, R, G, B;
			int pixel;

			// create output bitmap
			Bitmap bmOut = Bitmap.createBitmap(width, height, source.getConfig());

			// scan through all pixels
			for (int x = 0; x < width; ++x) {
				for (int y = 0; y < height; ++y) {
					// get pixel color
					pixel = source.getPixel(x, y);
					// get color on each channel
					A = Color.alpha(pixel);
					R = Color.red(pixel);
					G = Color.green(pixel);
					B = Color.blue(pixel);
					// apply grayscale sample
					B = G = R = (int) (GS_RED * R + GS_GREEN * G + GS_BLUE * B);

					// apply intensity level for sepix effect-
					R = (int) (R + (depth * red));
					if (R > 255)
						R = 255;
					G = (int) (G + (depth * green));
					if (G > 255)
						G = 255;
					B = (int) (B + (depth * blue));
					if (B > 255)
						B = 255;
					// set new color pixel to output bitmap
					bmOut.setPixel(x, y, Color.argb(A, R, G, B));
				}
			}

			// return final image
			return bmOut;
		}

	/**
	 * Resets the static state of ImageTouchListener to fresh identity matrices, scale 1, zero
	 * touch origin and no touched view; the flag limits this to the first call on each activity
	 * instance.
	 */
	public void defaultzoomvalues() {

		if (needsZoomInit) {
			ImageTouchListener.modeNone = 0;
			ImageTouchListener.modeDrag = 1;
			ImageTouchListener.modeZoom = 2;
			ImageTouchListener.scale = 1;

			ImageTouchListener.touchedView = null;
			ImageTouchListener.downX = 0;
			ImageTouchListener.downY = 0;

			ImageTouchListener.matrix = new Matrix();
			ImageTouchListener.savedMatrix =  new Matrix();

			ImageTouchListener.startPoint = new PointF();
			ImageTouchListener.midPoint = new PointF();
			
			needsZoomInit = false;
		}
		
	}

	/**
	 * Starts true for each new activity, so the first defaultzoomvalues call in onCreate resets
	 * the shared zoom state and later calls do nothing.
	 */
	Boolean needsZoomInit = true;
}
