package clinton.sexist;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that is also the BA host. Its instance fields hold the views of the current screen, its
 * static fields hold process-wide data, and the static methods reach the views through
 * mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static methods touch. It is set in onCreate and onResume and
	 * cleared in onPause, so between a pause and the next resume any static method that reads
	 * mostCurrent's fields finds it null.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width. It is reset on each onCreate, so a new
	 * instance waits for its own layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout of the process finishes. It decides whether
	 * processBA is built and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so _process_globals runs only once per process even when
     * the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object built on the first onCreate. Every event is raised through it,
	 * and every timer, HTTP client and media player is initialised against it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weakly held instance left behind by onPause when it was not finishing. The next onCreate
     * finishes it if it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress handler exists. It stays null until the first
     * key press, then is looked up once and reused; onKeyUpSubExist does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public static HttpClientWrapper _ac = null;
    public static HttpClientWrapper _httpjoke = null;
    /**
     * The post_reply_id of the last and of the first comment on the page shown.
     * _processappcomments sets them, and _ac_getappcomments uses them to request the next or the
     * previous page.
     */
    public static int _commentnextoffset = 0;
    public static int _commentpreviousoffset = 0;
    /**
     * The comments array from the last comments response. It is replaced as a whole by
     * JSONParser.NextArray in _ac_responsesuccess.
     */
    public static List _acdata = null;
    /**
     * The array from the last joke response. Codes 0, 2 and 4 of _httpjoke_responsesuccess replace
     * it, and _getsubmittedjoke and _updatejokesfile read it.
     */
    public static List _httpjokedata = null;
    /**
     * Lines of the joke file, each of the form id{{{{joke{{{{punchline. _initjokelist fills it,
     * and _getjoke and _getjokelist read it.
     */
    public static List _jokelist = null;
    public static Timer _tmrprogresscircle = null;
    public static Phone _phonedata = null;
    public static Timer _tmrnull = null;
    public static MediaPlayerWrapper _mdpclick = null;
    /**
     * Three laugh players; _getjoke picks one at random each time it reveals a punchline.
     */
    public static MediaPlayerWrapper[] _mdplaugh = null;
    public static MediaPlayerWrapper _mdpbabble = null;
    public static Timer _tmrmain = null;
    public static Timer _tmranimatepanel = null;
    /**
     * 0 makes the login dialog create a new account, 1 makes it log in to an existing one.
     * _displaylogindialog and the server replies set it; _btnloginsave_click and
     * _ac_saveappcomment read it.
     */
    public static int _usernamepassword_entrymode = 0;
    public static String _username = "";
    public static String _userpassword = "";
    public static boolean _viewingloginscreen = false;
    public static boolean _viewingcomments = false;
    public static boolean _tempstate = false;
    public static String _filename = "";
    /**
     * Direction constants. They stay 0 after _globals and only get their values (-1 for left and
     * up, 1 for right and down) in _initstaticdata, so panel animation relies on that method
     * having run.
     */
    public static int _swipe_left = 0;
    public static int _swipe_right = 0;
    public static int _swipe_up = 0;
    public static int _swipe_down = 0;
    /**
     * Id of the panel now on screen. Each navigation button compares it with its own _pnl_ id and
     * does nothing when its panel is already shown.
     */
    public static int _activepanelnumber = 0;
    /**
     * Panel ids 0 to 6, assigned in _initstaticdata. The click handlers only need them to be
     * distinct.
     */
    public static int _pnl_jokes = 0;
    public static int _pnl_list = 0;
    public static int _pnl_submit = 0;
    public static int _pnl_update = 0;
    public static int _pnl_info = 0;
    public static int _pnl_comments = 0;
    public static int _pnl_admin = 0;
    public static boolean _administrator = false;
    /**
     * One thirty-second of the content panel width. Each animation tick moves a panel by 2 or 4 of
     * these, so 16 or 8 ticks cover one full panel width.
     */
    public static float _paneloffset = 0.0F;
    public static boolean _playsound = false;
    public static float _screenx = 0.0F;
    public static float _screeny = 0.0F;
    /**
     * Layout unit equal to the device height divided by 32, so a 1280-pixel-high screen gives 40.
     * Most positions, sizes and text sizes are multiples of it.
     */
    public static float _scale = 0.0F;
    /**
     * Flag value of the submitted joke loaded in the admin panel. It is toggled between 0 and 1
     * and sent back when that joke is saved.
     */
    public static int _jokestatus = 0;
    public Common __c = null;
    public ImageViewWrapper _imvmain = null;
    public ImageViewWrapper _imvcloud = null;
    /**
     * Five frames for the main image animation. Entries 0 and 1 load the same asset, and
     * _anmmain.imvIntnames holds indices into this array.
     */
    public CanvasWrapper.BitmapWrapper[] _bmpmain = null;
    public _anmimageviewdata _anmmain = null;
    public ImageViewWrapper _imvprogreescircle = null;
    public _anmimageviewdata _anmprogresscircle = null;
    /**
     * Two animation slots: slot 0 is the panel sliding out and slot 1 the panel sliding in.
     */
    public _anmpaneldata[] _anmpanel = null;
    /**
     * Panel now on screen. Each navigation handler slides it out and then replaces it with the new
     * panel.
     */
    public PanelWrapper _pnlactive = null;
    public ButtonWrapper _btnexit = null;
    public ButtonWrapper _btninfo = null;
    public ButtonWrapper _btnwazumbi = null;
    public ImageViewWrapper _imvsound = null;
    public PanelWrapper _pnlmain = null;
    /**
     * Holds the joke now shown and whether the next tap shows a new joke or its punchline.
     */
    public _jokeinfodata _jokedata = null;
    public _listinfodata _listdata = null;
    public PanelWrapper _pnlappcomments = null;
    public EditTextWrapper _edtappcomment = null;
    public ButtonWrapper _btnappcommentssave = null;
    public ButtonWrapper _btnappcommentsback = null;
    public ImageViewWrapper _imvappcomments = null;
    public ButtonWrapper _btnappcommentsmore = null;
    public LabelWrapper[] _lblappcomment = null;
    public ButtonWrapper _btnappcommentsprevious = null;
    public ScrollViewWrapper _scvcomments = null;
    public ButtonWrapper _btncomments = null;
    public LabelWrapper _lblprogresscircle = null;
    public PanelWrapper _pnlprogressbar = null;
    public ImageViewWrapper _imvprogresscircle = null;
    public PanelWrapper _pnlprogresscircle = null;
    public PanelWrapper _pnllogin = null;
    public LabelWrapper _lblloginlimits = null;
    public LabelWrapper _lbllogintitle = null;
    public LabelWrapper _lblusername = null;
    public LabelWrapper _lblpassword1 = null;
    public LabelWrapper _lblpassword2 = null;
    public EditTextWrapper _edtusername = null;
    public EditTextWrapper _edtpassword1 = null;
    public EditTextWrapper _edtpassword2 = null;
    public ButtonWrapper _btnloginsave = null;
    public ButtonWrapper _btnloginnew = null;
    public ButtonWrapper _btnlogincancel = null;
    public PanelWrapper _pnlfade = null;
    public ButtonWrapper _btnappcommentlogin = null;
    public PanelWrapper _pnljokes = null;
    public PanelWrapper _pnlsubmitjoke = null;
    public ButtonWrapper _btnsubmitjoke = null;
    public ButtonWrapper _btnjokes = null;
    public PanelWrapper _pnlmainbg = null;
    public ButtonWrapper _btnupdatejokes = null;
    public ButtonWrapper _btnjokelist = null;
    public PanelWrapper _pnlinfo = null;
    public PanelWrapper _pnllist = null;
    public ScrollViewWrapper _scvlist = null;
    public LabelWrapper _lbllist = null;
    public ScrollViewWrapper _scvjoke = null;
    public LabelWrapper _lbljoke = null;
    public LabelWrapper _lblpunchline = null;
    public LabelWrapper _lblsubmittitle = null;
    public EditTextWrapper _edtsubmitjoke = null;
    public EditTextWrapper _edtsubmitpunchline = null;
    public LabelWrapper _lblsubmitjoke = null;
    public LabelWrapper _lblsubmitpunchline = null;
    public ButtonWrapper _btnsubmitjokeform = null;
    public ButtonWrapper _btnsubmitclear = null;
    public PanelWrapper _pnladmin = null;
    public ButtonWrapper _btnadmin = null;
    public ButtonWrapper _btnloadinternal = null;
    public ButtonWrapper _btngetsubmitted = null;
    public ButtonWrapper _btnflag = null;
    public EditTextWrapper _edtsubmittedid = null;
    public LabelWrapper _lblflagstatus = null;
    public EditTextWrapper _edtsubmittedjoke = null;
    public EditTextWrapper _edtsubmittedpunchline = null;
    public ButtonWrapper _btnsavesubmitted = null;
    public LabelWrapper _lblsubmitteddata = null;
    public LabelWrapper _lbljokeinfo_adim = null;
    public ButtonWrapper _btnlistfirst = null;
    public ButtonWrapper _btnlistprevious = null;
    public ButtonWrapper _btnlistnext = null;
    public ButtonWrapper _btnlistlast = null;
    public LabelWrapper _lblsubmittedby = null;

	/**
	 * Returns the class of this activity without needing an instance.
	 */
	public static Class<?> getObject() {
        return clinton.sexist.main.class;
    }

	/**
	 * Builds the process runtime on the first creation only, otherwise finishes a leftover
	 * previous instance. It then installs an empty BALayout and schedules WaitForLayout. The real
	 * setup waits until the layout has a size, because _initstaticdata derives everything from the
	 * screen dimensions.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// isFirst is still true if an earlier instance was created but never reached
		// afterFirstLayout, and in that case processBA is built again here.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "clinton.sexist", "clinton.sexist.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Window features must be requested before setContentView below, otherwise Android throws.
		// The two constants remove the title and make the window full screen.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Becoming current here is what lets WaitForLayout find this instance.
		mostCurrent = this;
        // Clears the shared activity reference until afterFirstLayout creates the new activityBA,
        // so nothing is routed to the BA of an earlier instance in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The first check runs after 5 ms; WaitForLayout keeps reposting itself until the layout
		// has been measured.
		BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then copies the measured
	 * width and height into the layout params and calls afterFirstLayout once for this creation.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;

            // A width of 0 means no layout pass has run yet. Reposting, rather than waiting in a
            // loop, leaves the main thread free to run that pass.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params, so the root keeps that
			// size explicitly from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the screen size is known. It builds the activity-level BA, raises
	 * globals and activity_create, then activity_resume, so _globals always runs before
	 * _activity_create and both run before the resume event.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout was pending; only the current
        // instance continues.
        if (this != mostCurrent)
			return;
		// The activity-level BA ties the layout to processBA. The shared reference to it is weak,
		// so it does not keep this instance alive.
		activityBA = new BA(this, layout, processBA, "clinton.sexist", "clinton.sexist.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so the views of this instance get ids counted from 0 again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode is the creation also announced through the SHELL and CREATE events
        // and the activity wrapper reinitialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "clinton.sexist.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Process globals are created only once. The globals event reaches _globals, which
		// rebuilds every view wrapper and resets most statics for this instance.
		initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared, so _activity_create sees true only for the first
        // creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or finished this one, so the resume
		// steps are skipped when this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu only exists from API 11, so it is called by reflection, and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
       }
	}

	/**
	 * Collects menu items added before the menu is built; onCreateOptionsMenu turns them into
	 * Android menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    /**
     * Adds each collected item in order and returns false when there are none, so no menu is
     * shown. A click on an item raises its event name in lower case followed by _click.
     */
    @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction with the value 1 only exists from API 11, so it is also called by
            // reflection, and only for items flagged to go on the bar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's locale before the listener stores
			// it.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
/**
 * Forwards focus changes only when an activity_windowfocuschanged handler exists, so no event is
 * raised without a receiver.
 */
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises eventName_click with the item title as the sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {

			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * When an activity_keypress handler exists, key presses go to it first. From API 18 the back
     * key is handled in a posted runnable and reported as consumed at once. Other keys are handled
     * inline and fall back to the default only when the handler declines.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            // A fresh HandleKeyDelayed is used here only for its runDirectly method; kc is not
            // needed on this path.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Runs the activity_keypress handler, either inline through runDirectly or later from the
     * handler queue with the saved key code kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result counts as consumed. A false result for the back key finishes the
         * activity here, so back still closes the screen; any other false result returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * Same pattern for key releases: a handler result of null or true consumes the event, while
     * false or a missing handler falls back to the default.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * Only replaces the stored intent; no event is raised for a new intent.
     */
    @Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
    }
    /**
     * Raises activity_pause with whether the activity is finishing, marks the process as paused
     * and drops mostCurrent.
     */
    @Override
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout has run, and in that case
        // no runtime event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event, so none stays open over the
		// paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here until the next onResume, mostCurrent is null.
        mostCurrent = null;
        // A pause that is not finishing leaves this instance behind for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
    /**
     * Makes this instance current again. The resume event is posted, not raised directly, so it
     * runs after this lifecycle callback has returned.
     */
    @Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }

	}
    /**
     * Raises activity_resume later, but only if the instance it was created for is still the
     * current one; a message from an instance that was paused or replaced does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands every result to processBA without looking at it.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * True while some instance is current, that is from onCreate or onResume until the next
	 * onPause.
	 */
	public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

/**
 * Raises the globals event, which reaches _globals.
 */
private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * Runs _process_globals at most once per process. Its checked exceptions are rethrown unchecked
 * because this method declares none.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/**
 * Handles hardware keys after logging the key code. Back exits the whole application. The volume
 * keys move the music stream by one step between 0 and its maximum and report the key as consumed
 * only when the volume changed; at a limit the method returns false, so the default handling runs.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_keycode));
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
Common.ExitApplication();
return true;}
else if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_DOWN){
// Example: at volume 0 the down key is not consumed and reaches return false below.
if (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)>0){
_phonedata.SetVolume(_phonedata.VOLUME_MUSIC,(int) (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)-1),true);
return true;}
}
else if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_VOLUME_UP){
if (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)<_phonedata.GetMaxVolume(_phonedata.VOLUME_MUSIC)){
_phonedata.SetVolume(_phonedata.VOLUME_MUSIC,(int) (_phonedata.GetVolume(_phonedata.VOLUME_MUSIC)+1),true);
return true;}
}
;
return false;
}
/**
 * Loads the jokes layout, turns admin mode off, then builds the screen and starts loading through
 * _initstaticdata. The first-time flag is not read, so a recreated activity repeats the full
 * setup.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("jokes",mostCurrent.activityBA);
// Admin mode is forced off before layout, so _initmainpanel uses six button rows and hides the
// admin button.
_administrator = anywheresoftware.b4a.keywords.Common.False;
_initstaticdata();
return "";
}
/**
 * Any pause exits the application, whether or not the user closed the screen, so state never
 * reaches a later resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
Common.ExitApplication();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Advances a bitmap animation by one frame per call: frame i shows _bmp[imvIntnames[i]]. After the
 * last frame, a continuous animation shows frame 0 again and sets the index to 1. Otherwise the
 * index returns to 0, the timer stops when cleanups is set, the view is hidden when cleanafter is
 * set, and active is cleared. Example: 12 frames at 50 ms per tick show frames 0 to 11 on 12
 * ticks, and the 13th tick stops the timer.
 */
public static String  _animatecustombitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bmp,anywheresoftware.b4a.objects.ImageViewWrapper _imv,_anmimageviewdata _anmvar,boolean _cleanafter,boolean _continuous,anywheresoftware.b4a.objects.Timer _tmrvar,boolean _cleanups) throws Exception{
if (_anmvar.anmFrameIndex<_anmvar.anmFrames) {
_imv.setBitmap((android.graphics.Bitmap)(_bmp[_anmvar.imvIntnames[_anmvar.anmFrameIndex]].getObject()));
_anmvar.anmFrameIndex = (int) (_anmvar.anmFrameIndex+1);
 }else {
if (_continuous) {
_imv.setBitmap((android.graphics.Bitmap)(_bmp[_anmvar.imvIntnames[(int) (0)]].getObject()));
_anmvar.anmFrameIndex = (int) (1);
 }else {
_anmvar.anmFrameIndex = (int) (0);
if (_cleanups) {
_tmrvar.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (_cleanafter) {
_imv.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_anmvar.active = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Steps like _animatecustombitmap, but on every tick it loads the frame from assets by its name in
 * imvNames, and cleanups both stops the timer and hides the view. When sound is on and _playsound
 * is set, mpd plays each time the index has just become 1, which is once per cycle.
 */
public static String  _animatecustomsprite(anywheresoftware.b4a.objects.ImageViewWrapper _imv,_anmimageviewdata _anmvar,boolean _cleanafter,boolean _continuous,boolean _sound,anywheresoftware.b4a.objects.MediaPlayerWrapper _mpd,anywheresoftware.b4a.objects.Timer _tmrvar,boolean _cleanups) throws Exception{
if (_anmvar.anmFrameIndex<_anmvar.anmFrames) {
_imv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_anmvar.imvNames[_anmvar.anmFrameIndex]).getObject()));
_anmvar.anmFrameIndex = (int) (_anmvar.anmFrameIndex+1);
 }else {
if (_continuous) {
_imv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_anmvar.imvNames[(int) (0)]).getObject()));
_anmvar.anmFrameIndex = (int) (1);
 }else {
_anmvar.anmFrameIndex = (int) (0);
if (_cleanups) {
_tmrvar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_imv.setVisible(anywheresoftware.b4a.keywords.Common.False);};
_anmvar.active = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_sound) {
if (_playsound && _anmvar.anmFrameIndex==1) {
_mpd.Play();};};
return "";
}
/**
 * Starts a slide for one slot: it stores the panel, the directions and a zeroed tick count, then
 * moves the panel to its starting point. A direction that matches neither constant, such as 0 for
 * oy, leaves that coordinate unchanged. The timer is enabled only when slot 1 is set up, so
 * callers set up slot 0 first and slot 1 second, as the click handlers do.
 */
public static String  _animatepanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _ox,int _oy,int _anmpanelnumber) throws Exception{
mostCurrent._anmpanel[_anmpanelnumber].active = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._anmpanel[_anmpanelnumber].PNL = _pnl;
mostCurrent._anmpanel[_anmpanelnumber].oX = _ox;
mostCurrent._anmpanel[_anmpanelnumber].oY = (float) (_oy);
mostCurrent._anmpanel[_anmpanelnumber].count = (int) (0);
// the outgoing panel (0) starts in place, the incoming one (1) starts one panel size off-screen
if (_ox==_swipe_left) {
if (_anmpanelnumber==0) {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setLeft((int) (0));
 }else {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setLeft(_pnl.getWidth());
 };
 }else if(_ox==_swipe_right) {
if (_anmpanelnumber==0) {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setLeft((int) (0));
 }else {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setLeft(-_pnl.getWidth());
 };
 };
if (_oy==_swipe_down) {
if (_anmpanelnumber==0) {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setTop((int) (0));
 }else {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setTop(-_pnl.getHeight());
 };
 }else if(_oy==_swipe_up) {
if (_anmpanelnumber==0) {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setTop((int) (0));
 }else {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setTop(_pnl.getHeight());
 };
 };
// Example: a 640-pixel panel slides in from the right direction: slot 1 starts at left -640 and
// slot 0 at 0, and both then move +40 per tick.
if (_anmpanelnumber==1) {
_tmranimatepanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Admin navigation: slides the current panel out to the right, slides the admin panel in and
 * records it as active. Like every panel button, it does nothing when its panel is already shown,
 * so a panel is never animated against itself.
 */
public static String  _btnadmin_click() throws Exception{
if (_activepanelnumber!=_pnl_admin) {
if (_playsound) {
_mdpclick.Play();};
_displaypanel(mostCurrent._pnlactive,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnladmin,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
_activepanelnumber = _pnl_admin;
mostCurrent._pnlactive = mostCurrent._pnladmin;
 };
return "";
}
/**
 * Calls _displayappcomments with false, clears the draft comment and plays the click when sound is
 * on.
 */
public static String  _btnappcommentsback_click() throws Exception{
_displayappcomments(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtappcomment.setText((Object)(""));
if (_playsound) {
_mdpclick.Play();};
return "";
}
/**
 * Requests the next page of comments (direction 1) with response task 1, which redraws the comment
 * labels.
 */
public static String  _btnappcommentsmore_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
_ac_getappcomments((int) (1),(int) (1));
return "";
}
/**
 * Requests the previous page (direction -1); any direction other than 0 and 1 uses the stored
 * previous offset.
 */
public static String  _btnappcommentsprevious_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
_ac_getappcomments((int) (-1),(int) (1));
return "";
}
/**
 * Without a saved screen name, the user is offered the login dialog. With one, the comment is
 * posted as task 0, and that task's response decides whether it was accepted.
 */
public static String  _btnappcommentssave_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
anywheresoftware.b4a.keywords.Common.Log(_username);
if ((_username).equals("") || _username== null) {
int _s = anywheresoftware.b4a.keywords.Common.Msgbox2("Please login to comment.","Not logged in","Login/Create","CANCEL!","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_s==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_displaylogindialog((int) (1));
 };
 }else {
_ac_saveappcomment((int) (0));
 };
return "";
}
/**
 * Opens the comments panel and fetches the newest comments (direction 0, task 1) in the same step,
 * so the request runs while the panel slides in.
 */
public static String  _btncomments_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Log(_username);
if (_activepanelnumber!=_pnl_comments) {
if (_playsound) {
_mdpclick.Play();};
_ac_getappcomments((int) (0),(int) (1));
_displaypanel(mostCurrent._pnlactive,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlappcomments,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
_activepanelnumber = _pnl_comments;
mostCurrent._pnlactive = mostCurrent._pnlappcomments;
 };
return "";
}
/**
 * Plays the click sound when sound is on, then exits the application.
 */
public static String  _btnexit_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Admin toggle of the loaded joke's flag: 1 - x maps 0 to 1 and 1 to 0. The new value is only sent
 * when the joke is saved.
 */
public static String  _btnflag_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
_jokestatus = (int) (1-_jokestatus);
mostCurrent._lblflagstatus.setText((Object)("Status: "+BA.NumberToString(_jokestatus)));
return "";
}
/**
 * Fetches the submitted joke whose id is in the id field; response code 2 fills the admin editors.
 */
public static String  _btngetsubmitted_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
_httpjoke_getjokeadmin((int) (2));
return "";
}
/**
 * The button's tag carries the login state. With the tag Login it opens the dialog for an existing
 * account. Otherwise, after confirmation, it switches the button back to Login, forgets the
 * credentials and overwrites user.txt with two empty lines, which _checkuserloggedin reads as
 * logged out.
 */
public static String  _btninfo_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
if ((mostCurrent._btninfo.getTag()).equals((Object)("Login"))) {
_displaylogindialog((int) (1));
 }else {
int _s = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure?","Log Out!","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_s==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
mostCurrent._btninfo.setTag((Object)("Login"));
mostCurrent._btninfo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"login.png").getObject()));
mostCurrent._btninfo.setText((Object)("Login"));
_username = "";
_userpassword = "";
_usernamepassword_entrymode = (int) (0);
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) {
List _l1 = new List();
_l1.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"",""}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user.txt",_l1);
 };
 };
 };
return "";
}
/**
 * Resets the list to page 0 and renders it before the list panel slides in.
 */
public static String  _btnjokelist_click() throws Exception{
if (_activepanelnumber!=_pnl_list) {
if (_playsound) {
_mdpclick.Play();};
mostCurrent._listdata.page = (int) (0);
_getjokelist();
_displaypanel(mostCurrent._pnlactive,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnllist,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
_activepanelnumber = _pnl_list;
mostCurrent._pnlactive = mostCurrent._pnllist;
 };
return "";
}
/**
 * Slides the jokes panel back in; the joke text shown earlier is kept.
 */
public static String  _btnjokes_click() throws Exception{
if (_activepanelnumber!=_pnl_jokes) {
if (_playsound) {
_mdpclick.Play();};
_displaypanel(mostCurrent._pnlactive,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnljokes,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
_activepanelnumber = _pnl_jokes;
mostCurrent._pnlactive = mostCurrent._pnljokes;
 };
return "";
}
/**
 * Jumps to page 0 and redraws.
 */
public static String  _btnlistfirst_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
mostCurrent._listdata.page = (int) (0);
_getjokelist();
return "";
}
/**
 * Jumps to lastPage, as computed by _initjokelist, and redraws.
 */
public static String  _btnlistlast_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
mostCurrent._listdata.page = mostCurrent._listdata.lastPage;
_getjokelist();
return "";
}
/**
 * Moves one page forward only while below lastPage, so extra taps on the last page do nothing.
 */
public static String  _btnlistnext_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
if (mostCurrent._listdata.page<mostCurrent._listdata.lastPage) {
mostCurrent._listdata.page = (int) (mostCurrent._listdata.page+1);
_getjokelist();
 };
return "";
}
/**
 * Moves one page back only while above 0.
 */
public static String  _btnlistprevious_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
if (mostCurrent._listdata.page>0) {
mostCurrent._listdata.page = (int) (mostCurrent._listdata.page-1);
_getjokelist();
 };
return "";
}
/**
 * After confirmation, downloads the whole joke set with code 0. That response only stores the
 * array in _httpjokedata and does not write the joke file.
 */
public static String  _btnloadinternal_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
int _s = anywheresoftware.b4a.keywords.Common.Msgbox2("","Are You Sure?","Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_s==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_httpjoke_getjokes((int) (0));
 };
return "";
}
/**
 * Hides the login dialog, parks it off-screen at the screen width and hides the fade overlay. The
 * text already entered stays in the fields.
 */
public static String  _btnlogincancel_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
mostCurrent._pnllogin.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnllogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnllogin.setLeft((int) (_screenx));
mostCurrent._pnllogin.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2300)));
mostCurrent._pnlfade.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Switches the open dialog to account-creation mode.
 */
public static String  _btnloginnew_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
_displaylogindialog((int) (0));
return "";
}
/**
 * Checks the login dialog: a missing screen name is reported first, then a password mismatch. On
 * success the credentials are stored and saved, and a comment post is sent as task 0. The server
 * answers that post with LOGIN ERROR, TAKEN, CREATED or OK, so the login is only confirmed in
 * _ac_responsesuccess.
 */
public static String  _btnloginsave_click() throws Exception{
boolean _mismatch = false;
boolean _nousername = false;
// Passwords that differ, or either one empty, count as a mismatch. Example: 'abc' and 'abd' give
// true, and so do '' and ''.
_mismatch = (mostCurrent._edtpassword1.getText()).equals(mostCurrent._edtpassword2.getText()) == false;
if ((mostCurrent._edtpassword1.getText()).equals("") || (mostCurrent._edtpassword2.getText()).equals("")) {
_mismatch = anywheresoftware.b4a.keywords.Common.True;};
_nousername = (mostCurrent._edtusername.getText()).equals("");
if (_playsound) {
_mdpclick.Play();};
// logging in to an existing account needs the password only once
if (_usernamepassword_entrymode==1) {
mostCurrent._edtpassword2.setText(mostCurrent._edtpassword1.getText());
_mismatch = anywheresoftware.b4a.keywords.Common.False;};
if (_nousername==anywheresoftware.b4a.keywords.Common.False) {
if (_mismatch==anywheresoftware.b4a.keywords.Common.False) {
_username = mostCurrent._edtusername.getText();
_userpassword = mostCurrent._edtpassword1.getText();
// The credentials are written before the server has answered; a rejection in _ac_responsesuccess
// clears them and saves again.
_saveusername();
_ac_saveappcomment((int) (0));
mostCurrent._pnllogin.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnllogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The dialog and the fade overlay are parked far off-screen as well as hidden.
mostCurrent._pnllogin.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2300)));
mostCurrent._pnllogin.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2300)));
mostCurrent._pnlfade.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlfade.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2300)));
mostCurrent._pnlfade.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2300)));
// The tag switches to Logout, so the next tap on the button offers to log out.
mostCurrent._btninfo.setTag((Object)("Logout"));
mostCurrent._btninfo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logout.png").getObject()));
mostCurrent._btninfo.setText((Object)("Logout"));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Passwords do not match!","Please check and verify your password.",mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Please enter a valid screen name","Invalid screen name!",mostCurrent.activityBA);
 };
return "";
}
/**
 * Sends the edited joke, punchline and flag for the id in the id field; response code 3 shows the
 * server reply.
 */
public static String  _btnsavesubmitted_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
_httpjoke_editjokeadmin((int) (3));
return "";
}
/**
 * Clears both submission fields only after a positive answer.
 */
public static String  _btnsubmitclear_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
int _s = anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure?","Clear form?","Yes","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_s==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
mostCurrent._edtsubmitjoke.setText((Object)(""));
mostCurrent._edtsubmitpunchline.setText((Object)(""));
 };
return "";
}
/**
 * Slides the submission form in, the same way the other panel buttons do.
 */
public static String  _btnsubmitjoke_click() throws Exception{
if (_activepanelnumber!=_pnl_submit) {
if (_playsound) {
_mdpclick.Play();};
_displaypanel(mostCurrent._pnlactive,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
_displaypanel(mostCurrent._pnlsubmitjoke,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,_swipe_right,(int) (0),(int) (1),anywheresoftware.b4a.keywords.Common.False);
_activepanelnumber = _pnl_submit;
mostCurrent._pnlactive = mostCurrent._pnlsubmitjoke;
 };
return "";
}
/**
 * Submitting needs a saved screen name; without one the user is offered the login dialog and
 * nothing is sent.
 */
public static String  _btnsubmitjokeform_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
if ((_username).equals("") || _username== null) {
int _s = anywheresoftware.b4a.keywords.Common.Msgbox2("Please login to submit a joke.","Not logged in","Login/Create","CANCEL!","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_s==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_displaylogindialog((int) (1));
 };
 }else {
_httpjoke_submitjoke((int) (1));
 };
return "";
}
/**
 * After confirmation, asks the server for the full joke set with code 4; that response rewrites
 * the local joke file and reloads the list.
 */
public static String  _btnupdatejokes_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
int _s = anywheresoftware.b4a.keywords.Common.Msgbox2("Update?","This will update your joke file","Yes","","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_s==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
_httpupdatejokefile((int) (4));
 };
return "";
}
/**
 * Opens a store search page in the browser through an intent.
 */
public static String  _btnwazumbi_click() throws Exception{
if (_playsound) {
_mdpclick.Play();};
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(android.content.Intent)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://play.google.com/store/search?q=wazumbi")));
return "";
}
/**
 * Makes sure the joke folder and file exist on external storage. When the file is missing the user
 * is asked: yes writes an empty file, loads it and requests the jokes with code 4; no shows a
 * message and exits. When the file exists it is simply loaded. When external storage is not
 * writable, nothing is loaded.
 */
public static String  _checkexternaljokefile() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) {
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi-jokes")==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi-jokes");};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi-jokes/"+_filename)==anywheresoftware.b4a.keywords.Common.False) {
int _s = anywheresoftware.b4a.keywords.Common.Msgbox2("Download and install jokes?","This is your first time running Clinton Sexist Jokes.","Yes","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_s==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
// The empty file is written first, so the read in _initjokelist has a file to open before the
// download arrives.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi-jokes/"+_filename,"");
_initjokelist();
_httpupdatejokefile((int) (4));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sorry but you have to get the jokes first. Goodbye",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 }else {
_initjokelist();
 };
 };
return "";
}
/**
 * Restores the login state from user.txt in internal storage, whose first line is the screen name
 * and second the password. A missing file is created with two empty lines. An empty name means
 * logged out (mode 0, Login button); any other name means mode 1 and a Logout button. The whole
 * check is skipped when external storage is not writable.
 */
public static String  _checkuserloggedin() throws Exception{
List _l = new List();
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user.txt")==anywheresoftware.b4a.keywords.Common.False) {
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"",""}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user.txt",_l);
mostCurrent._btninfo.setTag((Object)("Login"));
mostCurrent._btninfo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"login.png").getObject()));
mostCurrent._btninfo.setText((Object)("Login"));
 }else {
_l.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user.txt"));
_username = BA.ObjectToString(_l.Get((int) (0)));
_userpassword = BA.ObjectToString(_l.Get((int) (1)));
if ((_username).equals("")) {
_usernamepassword_entrymode = (int) (0);
mostCurrent._btninfo.setTag((Object)("Login"));
mostCurrent._btninfo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"login.png").getObject()));
mostCurrent._btninfo.setText((Object)("Login"));
 }else {
_usernamepassword_entrymode = (int) (1);
mostCurrent._btninfo.setTag((Object)("Logout"));
mostCurrent._btninfo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logout.png").getObject()));
mostCurrent._btninfo.setText((Object)("Logout"));
 };
 };
 };
return "";
}
/**
 * Turns numeric character references back into characters, for codes 32 to 126 only, one code per
 * pass over the whole string. Example: 'x&#123;y' becomes 'x{y'. References outside that range,
 * such as &#10;, and named references stay as they are.
 */
public static String  _converthtml_chars(String _txt) throws Exception{
String _result = "";
int _i = 0;
// decodes numeric entities &#32; .. &#126; back to printable ASCII
_result = _txt;
_i = (int) (32);
while (_i<=126) {
// At i = 123, every &#123; becomes {, which undoes the encoding applied when jokes are sent.
_result = _result.replace("&#"+BA.NumberToString(_i)+";",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_i)));
_i = (int) (_i+1);
 }
;
return _result;
}
public static String  _displayad(boolean _status) throws Exception{
return "";
}
public static String  _displayappcomments(boolean _status) throws Exception{
return "";
}
/**
 * Sets the entry mode and shows the login dialog centred over the fade overlay. Mode 0 shows the
 * second password row and hides New; mode 1 hides the second password and shows New; any other
 * value leaves those controls as they were. Example: a 1280-wide screen and a 1200-wide dialog
 * give a left of (1280 - 1200) / 2 = 40.
 */
public static String  _displaylogindialog(int _doc) throws Exception{
_usernamepassword_entrymode = _doc;
mostCurrent._pnlfade.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlfade.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._pnlfade.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._pnlfade.BringToFront();
mostCurrent._pnllogin.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnllogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnllogin.BringToFront();
_viewingloginscreen = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnllogin.setLeft((int) ((_screenx-mostCurrent._pnllogin.getWidth())/(double)2));
mostCurrent._pnllogin.setTop((int) ((_screeny-mostCurrent._pnllogin.getHeight())/(double)2));
if (_usernamepassword_entrymode==0) {
mostCurrent._lbllogintitle.setText((Object)("Create a new account"));
mostCurrent._lblpassword2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblpassword2.BringToFront();
mostCurrent._edtpassword2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtpassword2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtpassword2.BringToFront();
mostCurrent._btnloginnew.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnloginnew.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnlogincancel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnlogincancel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnlogincancel.BringToFront();
 }else if(_usernamepassword_entrymode==1) {
mostCurrent._lbllogintitle.setText((Object)("Please login"));
mostCurrent._lblpassword2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtpassword2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtpassword2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnloginnew.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnloginnew.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnloginnew.BringToFront();
mostCurrent._btnlogincancel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnlogincancel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnlogincancel.BringToFront();
 };
return "";
}
/**
 * Shows or hides a panel. When setposition is false, visibility follows flag and the panel is
 * placed at left 0 or parked 2300 dip to the right. When setposition is true, visibility is left
 * alone and _animatepanel slides the panel instead. Enabled always follows flag.
 */
public static String  _displaypanel(anywheresoftware.b4a.objects.PanelWrapper _pnl,boolean _flag,boolean _animateframes,boolean _setposition,int _swipex,int _swipey,int _anmpanelnumber,boolean _screenrotate) throws Exception{
if (_setposition==anywheresoftware.b4a.keywords.Common.False) {
_pnl.setVisible(_flag);
 };
_pnl.setEnabled(_flag);
if (_flag) {
if (_setposition) {
_animatepanel(_pnl,_swipex,_swipey,_anmpanelnumber);
 }else {
_pnl.setLeft((int) (0));
 };
 }else {
if (_setposition) {
_animatepanel(_pnl,_swipex,_swipey,_anmpanelnumber);
 }else {
_pnl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2300)));
 };
 };
return "";
}
/**
 * Shows or hides the semi-transparent loading overlay and starts or stops its spinner timer with
 * it. When hidden, the overlay is also moved 1300 dip off-screen.
 */
public static String  _displayprogresscircle(boolean _status) throws Exception{
mostCurrent._pnlprogresscircle.setVisible(_status);
mostCurrent._lblprogresscircle.setVisible(_status);
mostCurrent._imvprogresscircle.setVisible(_status);
_tmrprogresscircle.setEnabled(_status);
if (_status) {
mostCurrent._pnlprogresscircle.BringToFront();
mostCurrent._pnlprogresscircle.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._pnlprogresscircle.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._imvprogresscircle.BringToFront();
mostCurrent._lblprogresscircle.BringToFront();
 }else {
mostCurrent._pnlprogresscircle.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1300)));
mostCurrent._pnlprogresscircle.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1300)));
 };
return "";
}
/**
 * Each call alternates on status. Status 0 picks a random joke, splits its line at the {{{{
 * markers, shows the joke text and sets status 1. Status 1 appends two newlines, the punchline and
 * one newline to the label and sets status 0. Both paths refit the text size. With an empty list
 * it returns at once.
 */
public static String  _getjoke() throws Exception{
// each joke line is stored as id{{{{joke{{{{punchline
if (_jokelist.getSize()==0) {
if (true) return "";};
if (mostCurrent._jokedata.status==0) {
if (_playsound) {
_mdpbabble.Play();};
// The index is random over the list size, so the same joke can come up twice in a row.
mostCurrent._jokedata.index = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_jokelist.getSize());
String _j = BA.ObjectToString(_jokelist.Get(mostCurrent._jokedata.index));
// Example: for '12{{{{Why?{{{{Because.' the first marker is at 2, so start is 6. The second marker
// l is at 10, so the joke is 'Why?', and the punchline starts at 14: 'Because.'. In admin mode the
// id '12' is taken from 0 to start - 4.
int _start = (int) (_j.indexOf("{{{{")+4);
if (_administrator) {
mostCurrent._lbljokeinfo_adim.setText((Object)(_j.substring((int) (0),(int) (_start-4))+")  "));};
int _l = 0;
_l = _j.indexOf("{{{{",_start);
mostCurrent._jokedata.Joke = _j.substring(_start,_l);
mostCurrent._jokedata.punchline = _j.substring((int) (_l+4));
mostCurrent._lbljoke.setText((Object)(mostCurrent._jokedata.Joke));
_setlabeltextsize(mostCurrent._lbljoke,mostCurrent._lbljoke.getText(),(float) (_scale*0.75),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._jokedata.status = (int) (1);
}else {
if (_playsound) {
// One of the three laugh players is chosen at random each time.
_mdplaugh[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (3))].Play();};
mostCurrent._lbljoke.setText((Object)(mostCurrent._lbljoke.getText()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))+mostCurrent._jokedata.punchline+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))));
_setlabeltextsize(mostCurrent._lbljoke,mostCurrent._lbljoke.getText(),(float) (_scale*0.75),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._jokedata.status = (int) (0);
 };
return "";
}
/**
 * Renders one page of the joke list into a single label, from item page*itemsPerPage to
 * itemsPerPage - 1 items further, clamped to the last item. Each item shows its number counted
 * from 1, the id in admin mode, the joke on one line, then the punchline and a blank line. The
 * text size is refitted after each item, and the view scrolls back to the top.
 */
public static String  _getjokelist() throws Exception{
int _startindex = 0;
int _endindex = 0;
_startindex = (int) (mostCurrent._listdata.page*mostCurrent._listdata.itemsPerPage);
_endindex = (int) ((_startindex+mostCurrent._listdata.itemsPerPage)-1);
// Example: 46 jokes at 15 per page on page 3 give start 45 and end 59, clamped to 45, so one item
// is shown.
if (_endindex>mostCurrent._listdata.listLength-1) {
_endindex = (int) (mostCurrent._listdata.listLength-1);};
mostCurrent._lbllist.setText((Object)(""));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_startindex));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_endindex));
// The scroll content height comes from the full list size (3 units per joke), not from the page,
// and the label takes that same height.
mostCurrent._scvlist.getPanel().setHeight((int) (_jokelist.getSize()*3*_scale));
mostCurrent._lbllist.setHeight(mostCurrent._scvlist.getPanel().getHeight());
for (int _i = _startindex; _i <= _endindex; _i++) {
String _j = BA.ObjectToString(_jokelist.Get(_i));
// Here start is the index of the first marker itself, so substring(0, start) is the id; adding 4
// then moves it to the start of the joke text.
int _start = _j.indexOf("{{{{");
mostCurrent._lbllist.setText((Object)(mostCurrent._lbllist.getText()+BA.NumberToString((_i+1))+") "));
if (_administrator) {
mostCurrent._lbllist.setText((Object)(mostCurrent._lbllist.getText()+_j.substring((int) (0),_start)+")  "));};
_start = _start+4;
int _end = _j.indexOf("{{{{",_start);
mostCurrent._lbllist.setText((Object)(mostCurrent._lbllist.getText()+_j.substring(_start,_end)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))));
mostCurrent._lbllist.setText((Object)(mostCurrent._lbllist.getText()+_j.substring((int) (_end+4))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))));
_setlabeltextsize(mostCurrent._lbllist,mostCurrent._lbllist.getText(),(float) (0.75*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }
mostCurrent._scvlist.setScrollPosition((int) (0));
return "";
}
/**
 * Fills the admin editors from the first element of the last joke response. The joke and punchline
 * are decoded by _converthtml_chars, the flag goes into _jokestatus, and the submission details go
 * into the info label.
 */
public static String  _getsubmittedjoke() throws Exception{
Map _m = new Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_httpjokedata.Get((int) (0))));
mostCurrent._edtsubmittedjoke.setText((Object)(_converthtml_chars(BA.ObjectToString(_m.Get((Object)("joke"))))));
mostCurrent._edtsubmittedpunchline.setText((Object)(_converthtml_chars(BA.ObjectToString(_m.Get((Object)("punchline"))))));
_jokestatus = (int) (BA.ObjectToNumber(_m.Get((Object)("flagged"))));
mostCurrent._lblflagstatus.setText((Object)("Status: "+BA.NumberToString(_jokestatus)));
mostCurrent._lblsubmitteddata.setText((Object)("IP: "+BA.ObjectToString(_m.Get((Object)("submitted_ip")))+"    timeStamp: "+BA.ObjectToString(_m.Get((Object)("submitted_date")))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))));
mostCurrent._lblsubmitteddata.setText((Object)(mostCurrent._lblsubmitteddata.getText()+"Unix: "+BA.ObjectToString(_m.Get((Object)("submitted_unix_epoch")))+"    By: "+BA.ObjectToString(_m.Get((Object)("submitted_by")))));
return "";
}
/**
 * Creates fresh wrappers for every view field and resets most statics to their defaults. It runs
 * through the globals event before _activity_create on each creation. The direction constants and
 * panel ids it zeroes get their real values only in _initstaticdata.
 */
public static String  _globals() throws Exception{
mostCurrent._imvmain = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imvcloud = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpmain = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = mostCurrent._bmpmain.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bmpmain[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
mostCurrent._anmmain = new _anmimageviewdata();
mostCurrent._imvprogreescircle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._anmprogresscircle = new _anmimageviewdata();
_usernamepassword_entrymode = 0;
_username = "";
_userpassword = "";
_viewingloginscreen = false;
_viewingcomments = false;
_tempstate = false;
_filename = "";
mostCurrent._anmpanel = new _anmpaneldata[(int) (2)];
{
int d0 = mostCurrent._anmpanel.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._anmpanel[i0] = new _anmpaneldata();
}
}
;
mostCurrent._pnlactive = new anywheresoftware.b4a.objects.PanelWrapper();
_swipe_left = 0;
_swipe_right = 0;
_swipe_up = 0;
_swipe_down = 0;
_activepanelnumber = 0;
_pnl_jokes = 0;
_pnl_list = 0;
_pnl_submit = 0;
_pnl_update = 0;
_pnl_info = 0;
_pnl_comments = 0;
_pnl_admin = 0;
_administrator = false;
_paneloffset = 0f;
mostCurrent._btnexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnwazumbi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imvsound = new anywheresoftware.b4a.objects.ImageViewWrapper();
_playsound = false;
_screenx = 0f;
_screeny = 0f;
_scale = 0f;
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jokedata = new _jokeinfodata();
mostCurrent._listdata = new _listinfodata();
mostCurrent._pnlappcomments = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edtappcomment = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnappcommentssave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnappcommentsback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imvappcomments = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnappcommentsmore = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblappcomment = new anywheresoftware.b4a.objects.LabelWrapper[(int) (5)];
{
int d0 = mostCurrent._lblappcomment.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblappcomment[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._btnappcommentsprevious = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scvcomments = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btncomments = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblprogresscircle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlprogressbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imvprogresscircle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnlprogresscircle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnllogin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblloginlimits = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllogintitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblusername = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpassword1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpassword2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtusername = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtpassword1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtpassword2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnloginsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnloginnew = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlogincancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlfade = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnappcommentlogin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnljokes = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsubmitjoke = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnsubmitjoke = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnjokes = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlmainbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnupdatejokes = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnjokelist = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnllist = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvlist = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbllist = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvjoke = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lbljoke = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpunchline = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubmittitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtsubmitjoke = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtsubmitpunchline = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblsubmitjoke = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsubmitpunchline = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsubmitjokeform = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsubmitclear = new anywheresoftware.b4a.objects.ButtonWrapper();
_jokestatus = (int) (0);
mostCurrent._pnladmin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnadmin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnloadinternal = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngetsubmitted = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnflag = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edtsubmittedid = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblflagstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtsubmittedjoke = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtsubmittedpunchline = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnsavesubmitted = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblsubmitteddata = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbljokeinfo_adim = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnlistfirst = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlistprevious = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlistnext = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlistlast = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblsubmittedby = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Sends an admin edit: after a fixed prefix, the id, a fixed token, the joke, the punchline and
 * the flag are joined by {{{{. The body is posted as UTF-8, and the reply reaches
 * _httpjoke_responsesuccess with the given code.
 */
public static String  _httpjoke_editjokeadmin(int _doc) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _jobvar = null;
String _content = "";
_jobvar = new HttpClientWrapper.HttpUriRequestWrapper();
_content = "";
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.True);
// "{" is the field separator of the request, so it is sent as an entity
mostCurrent._edtsubmittedjoke.setText((Object)(mostCurrent._edtsubmittedjoke.getText().replace("{","&#123;")));
mostCurrent._edtsubmittedpunchline.setText((Object)(mostCurrent._edtsubmittedpunchline.getText().replace("{","&#123;")));
// Example: id 42, joke 'A', punchline 'B' and flag 1 give the prefix followed by
// '42{{{{bill{{{{A{{{{B{{{{1'.
_content = "8004"+mostCurrent._edtsubmittedid.getText()+"{{{{bill{{{{"+mostCurrent._edtsubmittedjoke.getText()+"{{{{"+mostCurrent._edtsubmittedpunchline.getText();
_content = _content+"{{{{"+BA.NumberToString(_jokestatus);
anywheresoftware.b4a.keywords.Common.Log(_content);
_jobvar.InitializePost2("http://www.app-host.example/app-process.php",_content.getBytes("UTF8"));
_httpjoke.Execute(processBA,_jobvar,_doc);
return "";
}
/**
 * Requests one submitted joke by the id in the id field; the reply is handled under the given
 * code, which is 2 from the admin button.
 */
public static String  _httpjoke_getjokeadmin(int _doc) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _jobvar = null;
String _content = "";
_jobvar = new HttpClientWrapper.HttpUriRequestWrapper();
_content = "";
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.True);
_content = "8003"+mostCurrent._edtsubmittedid.getText()+"{{{{bill";
anywheresoftware.b4a.keywords.Common.Log(_content);
_jobvar.InitializePost2("http://www.app-host.example/app-process.php",_content.getBytes("UTF8"));
_httpjoke.Execute(processBA,_jobvar,_doc);
return "";
}
/**
 * Requests the full joke set with the same body that _httpupdatejokefile builds; only the response
 * code passed by callers differs.
 */
public static String  _httpjoke_getjokes(int _doc) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _jobvar = null;
String _content = "";
_jobvar = new HttpClientWrapper.HttpUriRequestWrapper();
_content = "";
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.True);
_content = "80010"+"{{{{"+"bill";
anywheresoftware.b4a.keywords.Common.Log(_content);
_jobvar.InitializePost2("http://www.app-host.example/app-process.php",_content.getBytes("UTF8"));
_httpjoke.Execute(processBA,_jobvar,_doc);
return "";
}
/**
 * A failed joke request logs the error and hides the overlay; no message is shown to the user.
 */
public static String  _httpjoke_responseerror(HttpClientWrapper.HttpResponeWrapper _response,String _error,int _statuscode,int _doc) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Error: "+_error+", StatusCode: "+BA.NumberToString(_statuscode));
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.False);
// The error path can arrive without a response object, so the body is logged and released only
// when one exists.
if (_response!= null) {
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
return "";
}
/**
 * Reads the body as UTF-8, hides the overlay, then acts on the code the request was sent with. 0
 * stores the array; 1 reports the submission, or a suspended account when the body contains
 * BANNED; 2 loads a submitted joke unless the body contains !!!ERROR!!!; 3 shows the body; 4
 * stores the array and rewrites the joke file unless !!!ERROR!!! is present.
 */
public static String  _httpjoke_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _doc) throws Exception{
String _result = "";
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
_result = _response.GetString("UTF8");
anywheresoftware.b4a.keywords.Common.Log("Response from server: "+_result);
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_result);
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.False);
if (_doc==0) {
_httpjokedata = _j.NextArray();};
if (_doc==1) {
if (_result.indexOf("BANNED")!=-1) {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("You're account is currently suspended.",anywheresoftware.b4a.keywords.Common.True);}
else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Your joke has been submitted for review! Check updates soon.",anywheresoftware.b4a.keywords.Common.False);};
 };
if (_doc==2) {
if (_result.indexOf("!!!ERROR!!!")!=-1) {
anywheresoftware.b4a.keywords.Common.Msgbox("Joke not found!","Error!",mostCurrent.activityBA);
 }else {
_httpjokedata = _j.NextArray();
_getsubmittedjoke();
 };
 };
if (_doc==3) {
anywheresoftware.b4a.keywords.Common.Msgbox("",_result,mostCurrent.activityBA);
 };
if (_doc==4) {
if (_result.indexOf("!!!ERROR!!!")!=-1) {
anywheresoftware.b4a.keywords.Common.Msgbox("No new jokes were found.","Sorry!",mostCurrent.activityBA);
 }else {
_httpjokedata = _j.NextArray();
_updatejokesfile();
 };
 };
// The response is released once, after whichever code ran, including codes not listed above.
_response.Release();
return "";
}
/**
 * Posts a new joke only when both fields are filled. Braces are encoded and newlines turned into
 * spaces, so neither field can collide with the {{{{ separators; the local joke file likewise
 * keeps one joke per line. The screen name is appended as the last field.
 */
public static String  _httpjoke_submitjoke(int _doc) throws Exception{
String _c = "";
String _p = "";
String _content = "";
HttpClientWrapper.HttpUriRequestWrapper _jobvar = null;
if (mostCurrent._edtsubmitjoke.getText().equals("") == false && mostCurrent._edtsubmitpunchline.getText().equals("") == false) {
_c = "";
_p = "";
_content = "";
_jobvar = new HttpClientWrapper.HttpUriRequestWrapper();
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.True);
// Example: 'a{b' followed by a newline and 'c' becomes 'a&#123;b c'.
_c = mostCurrent._edtsubmitjoke.getText().replace("{","&#123;").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))," ");
_p = mostCurrent._edtsubmitpunchline.getText().replace("{","&#123;").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))," ");
_content = "8002bill{{{{"+_c+"{{{{"+_p+"{{{{"+_username;
anywheresoftware.b4a.keywords.Common.Log(_content);
_jobvar.InitializePost2("http://www.app-host.example/app-process.php",_content.getBytes("UTF8"));
_httpjoke.Execute(processBA,_jobvar,_doc);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Please complete your joke.","Uh oh!",mostCurrent.activityBA);
 };
return "";
}
/**
 * Sends the same request as _httpjoke_getjokes; callers pass code 4, so the reply rewrites the
 * joke file.
 */
public static String  _httpupdatejokefile(int _doc) throws Exception{
HttpClientWrapper.HttpUriRequestWrapper _j = null;
String _content = "";
_j = new HttpClientWrapper.HttpUriRequestWrapper();
_content = "";
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.True);
_content = "80010"+"{{{{"+"bill";
anywheresoftware.b4a.keywords.Common.Log(_content);
_j.InitializePost2("http://www.app-host.example/app-process.php",_content.getBytes("UTF8"));
_httpjoke.Execute(processBA,_j,_doc);
return "";
}
/**
 * Toggles sound and swaps the speaker image. When sound is turned on, the click plays first, even
 * though _playsound is still false at that moment.
 */
public static String  _imvsound_click() throws Exception{
if (_playsound) {
_playsound = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imvsound.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-off.gif").getObject()));
 }else {
_mdpclick.Play();
_playsound = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._imvsound.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play-on.gif").getObject()));
 };
return "";
}
/**
 * Lays out the admin panel off-screen at the screen width. Four buttons, 12 by 4 units, are
 * stacked at 0, 4, 8 and 12 units. The id field and status label sit on the top row, the two
 * editors fill the width to the right of the buttons, and the info label takes the remaining
 * height.
 */
public static String  _initadminpanel() throws Exception{
mostCurrent._pnladmin.setLeft((int) (_screenx));
mostCurrent._pnladmin.setTop((int) (0));
mostCurrent._pnladmin.setWidth(mostCurrent._pnlmainbg.getWidth());
mostCurrent._pnladmin.setHeight(mostCurrent._pnlmainbg.getHeight());
mostCurrent._btnloadinternal.setLeft((int) (0));
mostCurrent._btnloadinternal.setTop((int) (0));
mostCurrent._btnloadinternal.setWidth((int) (_scale*12));
mostCurrent._btnloadinternal.setHeight((int) (_scale*4));
mostCurrent._btnloadinternal.setTextSize(_scale);
mostCurrent._btngetsubmitted.setLeft((int) (0));
mostCurrent._btngetsubmitted.setTop((int) (_scale*4));
mostCurrent._btngetsubmitted.setWidth((int) (_scale*12));
mostCurrent._btngetsubmitted.setHeight((int) (_scale*4));
mostCurrent._btngetsubmitted.setTextSize(_scale);
mostCurrent._btnsavesubmitted.setLeft((int) (0));
mostCurrent._btnsavesubmitted.setTop((int) (_scale*8));
mostCurrent._btnsavesubmitted.setWidth((int) (_scale*12));
mostCurrent._btnsavesubmitted.setHeight((int) (_scale*4));
mostCurrent._btnsavesubmitted.setTextSize(_scale);
mostCurrent._btnflag.setLeft((int) (0));
mostCurrent._btnflag.setTop((int) (_scale*12));
mostCurrent._btnflag.setWidth((int) (_scale*12));
mostCurrent._btnflag.setHeight((int) (_scale*4));
mostCurrent._btnflag.setTextSize(_scale);
mostCurrent._edtsubmittedid.setLeft((int) (_scale*14));
mostCurrent._edtsubmittedid.setTop((int) (0));
mostCurrent._edtsubmittedid.setWidth((int) (_scale*6));
mostCurrent._edtsubmittedid.setHeight((int) (_scale*4));
mostCurrent._edtsubmittedid.setTextSize(_scale);
mostCurrent._lblflagstatus.setLeft((int) (_scale*24));
mostCurrent._lblflagstatus.setTop((int) (0));
mostCurrent._lblflagstatus.setWidth((int) (_scale*8));
mostCurrent._lblflagstatus.setHeight((int) (_scale*4));
mostCurrent._lblflagstatus.setTextSize(_scale);
mostCurrent._lblflagstatus.setText((Object)("Status:"));
mostCurrent._edtsubmittedjoke.setLeft((int) (_scale*12));
mostCurrent._edtsubmittedjoke.setTop((int) (_scale*4));
mostCurrent._edtsubmittedjoke.setWidth((int) (mostCurrent._pnladmin.getWidth()-_scale*12));
mostCurrent._edtsubmittedjoke.setHeight((int) (_scale*8));
mostCurrent._edtsubmittedjoke.setTextSize((float) (_scale*0.75));
mostCurrent._edtsubmittedpunchline.setLeft((int) (_scale*12));
mostCurrent._edtsubmittedpunchline.setTop((int) (_scale*12));
mostCurrent._edtsubmittedpunchline.setWidth((int) (mostCurrent._pnladmin.getWidth()-_scale*12));
mostCurrent._edtsubmittedpunchline.setHeight((int) (_scale*8));
mostCurrent._edtsubmittedpunchline.setTextSize((float) (_scale*0.75));
mostCurrent._lblsubmitteddata.setLeft((int) (0));
// The info label sits directly below the punchline editor and takes the rest of the panel.
// Example: a 700-pixel panel with scale 20 leaves 700 - (240 + 160) = 300.
mostCurrent._lblsubmitteddata.setTop((int) (mostCurrent._edtsubmittedpunchline.getTop()+mostCurrent._edtsubmittedpunchline.getHeight()));
mostCurrent._lblsubmitteddata.setWidth(mostCurrent._pnladmin.getWidth());
mostCurrent._lblsubmitteddata.setHeight((int) (mostCurrent._pnladmin.getHeight()-mostCurrent._lblsubmitteddata.getTop()));
mostCurrent._lblsubmitteddata.setTextSize(_scale);
return "";
}
/**
 * Builds the comments panel in code inside the content panel, parked at the screen width so it
 * starts off-screen. It holds a multiline comment box, three buttons and a scroll view with five
 * labels.
 */
public static String  _initappcommentdisplay() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _bg = null;
float _btnwidth = 0f;
float _btngap = 0f;
int _i = 0;
_bg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Magenta});
mostCurrent._pnlappcomments.Initialize(mostCurrent.activityBA,"pnlAppComments");
mostCurrent._pnlmainbg.AddView((android.view.View)(mostCurrent._pnlappcomments.getObject()),(int) (_screenx),(int) (0),mostCurrent._pnlmainbg.getWidth(),mostCurrent._pnlmainbg.getHeight());
mostCurrent._pnlappcomments.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
mostCurrent._edtappcomment.Initialize(mostCurrent.activityBA,"edtAppComment");
mostCurrent._pnlappcomments.AddView((android.view.View)(mostCurrent._edtappcomment.getObject()),(int) (_scale*0.5),(int) (_scale*0.5),(int) (mostCurrent._pnlappcomments.getWidth()-_scale),(int) (_scale*7));
mostCurrent._edtappcomment.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtappcomment.setHint("Enter your comments about Bill Clinton here...");
mostCurrent._edtappcomment.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._edtappcomment.setWrap(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtappcomment.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edtappcomment.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtappcomment.setTextSize(_scale);
mostCurrent._edtappcomment.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
_btnwidth = 0f;
_btngap = 0f;
// Buttons are a quarter of the panel width, with gaps a quarter of that. Example: width 800 gives
// buttons 200 wide and gaps of 50, at lefts 50, 300 and 550, the last ending at 750.
_btnwidth = (float) (mostCurrent._pnlmainbg.getWidth()/(double)4);
_btngap = (float) (_btnwidth/(double)4);
mostCurrent._btnappcommentssave.Initialize(mostCurrent.activityBA,"btnAppCommentsSave");
mostCurrent._pnlappcomments.AddView((android.view.View)(mostCurrent._btnappcommentssave.getObject()),(int) (_btngap),(int) (mostCurrent._edtappcomment.getTop()+_scale*8),(int) (_btnwidth),(int) (_scale*3));
mostCurrent._btnappcommentssave.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"submit.png").getObject()));
mostCurrent._btnappcommentssave.setText((Object)("Submit"));
mostCurrent._btnappcommentsprevious.Initialize(mostCurrent.activityBA,"btnAppCommentsPrevious");
mostCurrent._pnlappcomments.AddView((android.view.View)(mostCurrent._btnappcommentsprevious.getObject()),(int) (_btngap+_btngap+_btnwidth),(int) (mostCurrent._edtappcomment.getTop()+_scale*8),(int) (_btnwidth),(int) (_scale*3));
mostCurrent._btnappcommentsprevious.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"previous.png").getObject()));
mostCurrent._btnappcommentsprevious.setText((Object)("Previous"));
mostCurrent._btnappcommentsmore.Initialize(mostCurrent.activityBA,"btnAppCommentsMore");
mostCurrent._pnlappcomments.AddView((android.view.View)(mostCurrent._btnappcommentsmore.getObject()),(int) (_btngap*3+_btnwidth*2),(int) (mostCurrent._edtappcomment.getTop()+_scale*8),(int) (_btnwidth),(int) (_scale*3));
mostCurrent._btnappcommentsmore.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"next.png").getObject()));
mostCurrent._btnappcommentsmore.setText((Object)("More"));
// The scroll content is 4 screen heights tall. Five labels of 20 units at 20.5-unit steps need
// about 103 units, and with scale = height/32 that is a little over 3 heights.
mostCurrent._scvcomments.Initialize(mostCurrent.activityBA,(int) (_screeny-13.5*_scale));
mostCurrent._pnlappcomments.AddView((android.view.View)(mostCurrent._scvcomments.getObject()),(int) (_scale*0.5),(int) (mostCurrent._edtappcomment.getTop()+11.5*_scale),(int) (mostCurrent._pnlappcomments.getWidth()-_scale),(int) (mostCurrent._pnlappcomments.getHeight()-12*_scale));
mostCurrent._scvcomments.getPanel().setHeight((int) (_screeny*4));
mostCurrent._scvcomments.getPanel().setWidth(mostCurrent._scvcomments.getWidth());
// Labels 0 to 4 are stacked with tops at scale + i*20.5*scale, which leaves half a unit between
// labels 20 units high.
for (_i = 0; _i <= 4; _i++) {
mostCurrent._lblappcomment[_i].Initialize(mostCurrent.activityBA,"lblAppComment");
mostCurrent._lblappcomment[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblappcomment[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._scvcomments.getPanel().AddView((android.view.View)(mostCurrent._lblappcomment[_i].getObject()),(int) (_scale),(int) ((_i*20.5*_scale+_scale)),(int) (mostCurrent._scvcomments.getPanel().getWidth()-_scale*2),(int) (20*_scale));
 }
return "";
}
/**
 * Sizes the info panel to match the content panel and parks it at the screen width.
 */
public static String  _initinfopanel() throws Exception{
mostCurrent._pnlinfo.setLeft((int) (_screenx));
mostCurrent._pnlinfo.setTop((int) (0));
mostCurrent._pnlinfo.setWidth(mostCurrent._pnlmainbg.getWidth());
mostCurrent._pnlinfo.setHeight(mostCurrent._pnlmainbg.getHeight());
return "";
}
/**
 * Reloads _jokelist from the joke file and derives the paging. lastPage is (length - 1) /
 * itemsPerPage, truncated, so itemsPerPage must already be set. Example: 46 lines at 15 per page
 * give 45/15 = 3, so pages 0 to 3; 45 lines give 44/15 = 2.93, truncated to 2. Nothing happens
 * when external storage is not writable.
 */
public static String  _initjokelist() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) {
_jokelist.Initialize2(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi-jokes/"+_filename));
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_jokelist.getSize()));
mostCurrent._listdata.listLength = _jokelist.getSize();
mostCurrent._listdata.lastPage = (int) ((double)(mostCurrent._listdata.listLength-1)/mostCurrent._listdata.itemsPerPage);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(mostCurrent._listdata.lastPage));
 };
return "";
}
/**
 * Places the jokes panel at the origin, the only panel not parked off-screen. An admin info strip
 * runs across its top, and the submitted-by label is pushed out to the screen width.
 */
public static String  _initjokespanel() throws Exception{
mostCurrent._pnljokes.setLeft((int) (0));
mostCurrent._pnljokes.setTop((int) (0));
mostCurrent._pnljokes.setWidth(mostCurrent._pnlmainbg.getWidth());
mostCurrent._pnljokes.setHeight(mostCurrent._pnlmainbg.getHeight());
mostCurrent._lbljokeinfo_adim.setLeft((int) (0));
mostCurrent._lbljokeinfo_adim.setTop((int) (0));
mostCurrent._lbljokeinfo_adim.setWidth(mostCurrent._pnljokes.getWidth());
mostCurrent._lbljokeinfo_adim.setHeight((int) (_scale*4));
_setlabeltextsize(mostCurrent._lbljokeinfo_adim,mostCurrent._lbljokeinfo_adim.getText(),(float) (0.75*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lblsubmittedby.setWidth((int) (mostCurrent._pnljokes.getWidth()*0.25));
mostCurrent._lblsubmittedby.setHeight((int) (_scale*4));
mostCurrent._lblsubmittedby.setLeft((int) (_screenx));
mostCurrent._lblsubmittedby.setTop((int) (0));
mostCurrent._lblsubmittedby.setTextSize(_scale);
return "";
}
/**
 * Places the list panel off-screen and builds its content: a scroll view that leaves 4 units at
 * the bottom for four page buttons, and one label, added in code, that _getjokelist fills.
 */
public static String  _initlistpanel() throws Exception{
float _btnwidth = 0f;
float _btngap = 0f;
mostCurrent._pnllist.setLeft((int) (_screenx));
mostCurrent._pnllist.setTop((int) (0));
mostCurrent._pnllist.setWidth(mostCurrent._pnlmainbg.getWidth());
mostCurrent._pnllist.setHeight(mostCurrent._pnlmainbg.getHeight());
mostCurrent._scvlist.setLeft((int) (_scale*0.5));
mostCurrent._scvlist.setTop((int) (_scale*0.5));
mostCurrent._scvlist.setWidth((int) (mostCurrent._pnlmainbg.getWidth()-_scale));
mostCurrent._scvlist.setHeight((int) (mostCurrent._pnlmainbg.getHeight()-_scale*4));
mostCurrent._scvlist.getPanel().setWidth(mostCurrent._scvlist.getWidth());
mostCurrent._scvlist.getPanel().setHeight((int) (300*_scale));
mostCurrent._scvlist.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbllist.Initialize(mostCurrent.activityBA,"lblList");
mostCurrent._scvlist.getPanel().AddView((android.view.View)(mostCurrent._lbllist.getObject()),(int) (_scale*0.5),(int) (_scale*0.5),(int) (mostCurrent._scvlist.getPanel().getWidth()-_scale),(int) (mostCurrent._scvlist.getPanel().getHeight()-_scale));
mostCurrent._lbllist.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbllist.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_btnwidth = 0f;
_btngap = 0f;
// Buttons are a fifth of the width, with gaps a fifth of that. Example: width 1000 gives 200-wide
// buttons and 40-pixel gaps, at lefts 40, 280, 520 and 760, the last ending at 960.
_btnwidth = (float) (mostCurrent._pnllist.getWidth()/(double)5);
_btngap = (float) (_btnwidth/(double)5);
mostCurrent._btnlistfirst.setLeft((int) (_btngap));
mostCurrent._btnlistfirst.setTop((int) (mostCurrent._pnllist.getHeight()-_scale*3.5));
mostCurrent._btnlistfirst.setWidth((int) (_btnwidth));
mostCurrent._btnlistfirst.setHeight((int) (_scale*3));
mostCurrent._btnlistfirst.setTextSize(_scale);
mostCurrent._btnlistprevious.setLeft((int) (_btngap+_btngap+_btnwidth));
mostCurrent._btnlistprevious.setTop((int) (mostCurrent._pnllist.getHeight()-_scale*3.5));
mostCurrent._btnlistprevious.setWidth((int) (_btnwidth));
mostCurrent._btnlistprevious.setHeight((int) (_scale*3));
mostCurrent._btnlistprevious.setTextSize(_scale);
mostCurrent._btnlistnext.setLeft((int) (_btngap+_btngap+_btnwidth+_btngap+_btnwidth));
mostCurrent._btnlistnext.setTop((int) (mostCurrent._pnllist.getHeight()-_scale*3.5));
mostCurrent._btnlistnext.setWidth((int) (_btnwidth));
mostCurrent._btnlistnext.setHeight((int) (_scale*3));
mostCurrent._btnlistnext.setTextSize(_scale);
mostCurrent._btnlistlast.setLeft((int) (_btngap+_btngap+_btnwidth+_btngap+_btnwidth+_btngap+_btnwidth));
mostCurrent._btnlistlast.setTop((int) (mostCurrent._pnllist.getHeight()-_scale*3.5));
mostCurrent._btnlistlast.setWidth((int) (_btnwidth));
mostCurrent._btnlistlast.setHeight((int) (_scale*3));
mostCurrent._btnlistlast.setTextSize(_scale);
return "";
}
/**
 * Builds the hidden login dialog in code, 30 units square: a title, the rules text, a name row and
 * two password rows, and Login, New and Cancel buttons along the bottom edge. Each row is placed
 * from the previous row's top and height plus one unit, so changing one height shifts every row
 * below it.
 */
public static String  _initlogindisplay() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _bg = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bg1 = null;
int[] _bgcolors = null;
int[] _bg1colors = null;
_bg = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bg1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bgcolors = new int[2];
_bg1colors = new int[2];
_bg1colors[0] = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_bg1colors[1] = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_bg.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_bgcolors);
_bg1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_bg1colors);
mostCurrent._pnllogin.Initialize(mostCurrent.activityBA,"pnlLogin");
// The dialog is added to the activity itself, below the visible area; _displaylogindialog later
// centres it over the whole screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnllogin.getObject()),(int) (_screenx),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1300)),(int) (30*_scale),(int) (30*_scale));
mostCurrent._pnllogin.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
mostCurrent._pnllogin.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnllogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbllogintitle.Initialize(mostCurrent.activityBA,"lblLoginTitle");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._lbllogintitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._pnllogin.getWidth(),(int) (3*_scale));
_bgcolors[0] = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_bgcolors[1] = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._lbllogintitle.setBackground((android.graphics.drawable.Drawable)(_bg1.getObject()));
mostCurrent._lbllogintitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_setlabeltextsize(mostCurrent._lbllogintitle,"Please Login ",_scale,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lblloginlimits.Initialize(mostCurrent.activityBA,"lblLoginLimits");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._lblloginlimits.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._lbllogintitle.getTop()+mostCurrent._lbllogintitle.getHeight(),mostCurrent._pnllogin.getWidth(),(int) (5*_scale));
mostCurrent._lblloginlimits.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblloginlimits.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblloginlimits.setText((Object)("Letters, numbers, or the underscore('_') ONLY. NO special characters. Spaces in your screen name are OK."));
_setlabeltextsize(mostCurrent._lblloginlimits,mostCurrent._lblloginlimits.getText(),(float) (0.75*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lblusername.Initialize(mostCurrent.activityBA,"lblUserName");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._lblusername.getObject()),(int) (_scale),(int) (mostCurrent._lblloginlimits.getTop()+mostCurrent._lblloginlimits.getHeight()+_scale),(int) (10*_scale),(int) (3*_scale));
mostCurrent._lblusername.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblusername.setText((Object)("Screen Name:"));
mostCurrent._lblusername.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblusername.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_setlabeltextsize(mostCurrent._lblusername,mostCurrent._lblusername.getText(),(float) (0.75*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._edtusername.Initialize(mostCurrent.activityBA,"edtUserName");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._edtusername.getObject()),(int) (mostCurrent._lblusername.getLeft()+mostCurrent._lblusername.getWidth()+_scale),mostCurrent._lblusername.getTop(),(int) (15*_scale),mostCurrent._lblusername.getHeight());
mostCurrent._edtusername.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtusername.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtusername.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtusername.setTextSize((float) (0.75*_scale));
mostCurrent._lblpassword1.Initialize(mostCurrent.activityBA,"lblPassword1");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._lblpassword1.getObject()),mostCurrent._lblusername.getLeft(),(int) (mostCurrent._lblusername.getTop()+mostCurrent._lblusername.getHeight()+_scale),mostCurrent._lblusername.getWidth(),mostCurrent._lblusername.getHeight());
mostCurrent._lblpassword1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblpassword1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblpassword1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpassword1.setText((Object)("Password:"));
_setlabeltextsize(mostCurrent._lblpassword1,mostCurrent._lblpassword1.getText(),(float) (0.75*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._edtpassword1.Initialize(mostCurrent.activityBA,"edtPassword1");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._edtpassword1.getObject()),mostCurrent._edtusername.getLeft(),(int) (mostCurrent._edtusername.getTop()+mostCurrent._edtusername.getHeight()+_scale),mostCurrent._edtusername.getWidth(),mostCurrent._edtusername.getHeight());
mostCurrent._edtpassword1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtpassword1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtpassword1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtpassword1.setTextSize(mostCurrent._edtusername.getTextSize());
mostCurrent._lblpassword2.Initialize(mostCurrent.activityBA,"lblPassword2");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._lblpassword2.getObject()),mostCurrent._lblpassword1.getLeft(),(int) (mostCurrent._lblpassword1.getTop()+mostCurrent._lblpassword1.getHeight()+_scale),mostCurrent._lblpassword1.getWidth(),mostCurrent._lblpassword1.getHeight());
mostCurrent._lblpassword2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblpassword2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblpassword2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblpassword2.setText((Object)("Pswd again:"));
_setlabeltextsize(mostCurrent._lblpassword2,mostCurrent._lblpassword2.getText(),(float) (0.75*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._edtpassword2.Initialize(mostCurrent.activityBA,"edtPassword2");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._edtpassword2.getObject()),mostCurrent._edtusername.getLeft(),mostCurrent._lblpassword2.getTop(),mostCurrent._edtusername.getWidth(),mostCurrent._edtusername.getHeight());
mostCurrent._edtpassword2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edtpassword2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edtpassword2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edtpassword2.setTextSize(mostCurrent._edtusername.getTextSize());
mostCurrent._btnloginsave.Initialize(mostCurrent.activityBA,"btnLoginSave");
// The buttons sit 4 units above the bottom edge, each 8 units wide and 4 high.
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._btnloginsave.getObject()),(int) (_scale),(int) (mostCurrent._pnllogin.getHeight()-4*_scale),(int) (8*_scale),(int) (4*_scale));
mostCurrent._btnloginsave.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._btnloginsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btnloginsave.setText((Object)("Login"));
_setbuttontextsize(mostCurrent._btnloginsave,mostCurrent._btnloginsave.getText(),(float) (0.7*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._btnloginnew.Initialize(mostCurrent.activityBA,"btnLoginNew");
// New is centred: half the width minus half of its 8-unit width. Cancel sits 9 units from the
// right edge, which leaves a 1-unit margin like Login has on the left.
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._btnloginnew.getObject()),(int) (mostCurrent._pnllogin.getWidth()/(double)2-4*_scale),(int) (mostCurrent._pnllogin.getHeight()-4*_scale),(int) (8*_scale),(int) (4*_scale));
mostCurrent._btnloginnew.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._btnloginnew.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btnloginnew.setText((Object)("New"));
_setbuttontextsize(mostCurrent._btnloginnew,mostCurrent._btnloginnew.getText(),(float) (0.7*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._btnlogincancel.Initialize(mostCurrent.activityBA,"btnLoginCancel");
mostCurrent._pnllogin.AddView((android.view.View)(mostCurrent._btnlogincancel.getObject()),(int) (mostCurrent._pnllogin.getWidth()-9*_scale),(int) (mostCurrent._pnllogin.getHeight()-4*_scale),(int) (8*_scale),(int) (4*_scale));
mostCurrent._btnlogincancel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._btnlogincancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btnlogincancel.setText((Object)("Cancel"));
_setbuttontextsize(mostCurrent._btnlogincancel,mostCurrent._btnlogincancel.getText(),(float) (0.7*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Sets up the tap animation of the main image: 12 frames, mapped to bitmaps by imvIntnames and
 * played by the 50 ms tmrMain timer. It lays out the image on the right half of the jokes panel,
 * with the speech cloud and the joke scroll view in front of it.
 */
public static String  _initmainimage() throws Exception{
mostCurrent._anmmain.anmFrameIndex = (int) (0);
mostCurrent._anmmain.anmFrames = (int) (12);
// Frame order 2,3,4,3,2,1 twice: the animation runs the 2-to-4 sequence forward and back two times
// and ends on bitmap 1, which loads the same asset as bitmap 0 shown at rest.
mostCurrent._anmmain.imvIntnames = new int[]{(int) (2),(int) (3),(int) (4),(int) (3),(int) (2),(int) (1),(int) (2),(int) (3),(int) (4),(int) (3),(int) (2),(int) (1)};
mostCurrent._bmpmain[(int) (0)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bill-a1.png");
mostCurrent._bmpmain[(int) (1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bill-a1.png");
mostCurrent._bmpmain[(int) (2)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bill-a2.png");
mostCurrent._bmpmain[(int) (3)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bill-a3.png");
mostCurrent._bmpmain[(int) (4)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bill-a4.png");
mostCurrent._imvmain.setBitmap((android.graphics.Bitmap)(mostCurrent._bmpmain[(int) (0)].getObject()));
mostCurrent._imvmain.setWidth((int) (mostCurrent._pnljokes.getWidth()/(double)2));
mostCurrent._imvmain.setHeight(mostCurrent._pnljokes.getHeight());
mostCurrent._imvmain.setLeft((int) (mostCurrent._pnljokes.getWidth()/(double)2));
mostCurrent._imvmain.setTop((int) (3*_scale));
// Only initialises the timer; _pnljokes_touch enables it, and _animatecustombitmap disables it
// after the last frame.
_tmrmain.Initialize(processBA,"tmrMain",(long) (50));
mostCurrent._imvcloud.setLeft((int) (0));
mostCurrent._imvcloud.setTop((int) (0));
// The cloud is three quarters of the panel wide: panel - panel/2 + panel/4. Example: a panel of
// 800 gives 800 - 400 + 200 = 600, which overlaps the image by 200.
mostCurrent._imvcloud.setWidth((int) (mostCurrent._pnljokes.getWidth()-mostCurrent._imvmain.getWidth()+mostCurrent._imvmain.getWidth()/(double)2));
mostCurrent._imvcloud.setHeight(mostCurrent._pnljokes.getHeight());
mostCurrent._imvcloud.BringToFront();
mostCurrent._imvcloud.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cloud2.png").getObject()));
mostCurrent._scvjoke.setWidth((int) (mostCurrent._imvcloud.getWidth()/(double)1.5));
mostCurrent._scvjoke.setHeight((int) (mostCurrent._imvcloud.getHeight()-5*_scale));
mostCurrent._scvjoke.setLeft((int) (2*_scale));
mostCurrent._scvjoke.setTop((int) (8*_scale));
mostCurrent._scvjoke.getPanel().setWidth(mostCurrent._scvjoke.getWidth());
mostCurrent._scvjoke.getPanel().setHeight(mostCurrent._scvjoke.getHeight());
mostCurrent._lbljoke.Initialize(mostCurrent.activityBA,"lblJoke");
mostCurrent._scvjoke.getPanel().AddView((android.view.View)(mostCurrent._lbljoke.getObject()),(int) (0),(int) (0),mostCurrent._scvjoke.getPanel().getWidth(),mostCurrent._scvjoke.getPanel().getHeight());
mostCurrent._lbljoke.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbljoke.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._scvjoke.BringToFront();
return "";
}
/**
 * Lays out the whole frame: a column of 8-unit-wide menu buttons on the left, the content panel to
 * its right, and the exit, store and sound controls in the bottom 50 dip. It then initialises the
 * individual panels, which take their size from the content panel set here.
 */
public static String  _initmainpanel() throws Exception{
float _buttonheight = 0f;
float _jokestop = 0f;
float _jokestop1 = 0f;
float _jokestop2 = 0f;
float _jokestop3 = 0f;
float _jokestop4 = 0f;
mostCurrent._pnlmain.setLeft((int) (0));
mostCurrent._pnlmain.setTop((int) (0));
mostCurrent._pnlmain.setWidth((int) (_screenx));
mostCurrent._pnlmain.setHeight((int) (_screeny));
mostCurrent._pnlmainbg.setLeft((int) (8*_scale));
mostCurrent._pnlmainbg.setTop((int) (0));
mostCurrent._pnlmainbg.setWidth((int) (_screenx-8*_scale));
mostCurrent._pnlmainbg.setHeight((int) (_screeny-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// Example: a content width of 640 gives 20 per offset, so a 2-offset tick moves 40 pixels and 16
// ticks move 640.
_paneloffset = (float) (mostCurrent._pnlmainbg.getWidth()/(double)32);
_buttonheight = 0f;
// Six buttons share the content height, seven when the admin button is shown. Example: a height of
// 700 gives 116 each, and the six tops are 0, 116, 233, 350, 466 and 583 after truncation.
if (_administrator) {
_buttonheight = (float) (mostCurrent._pnlmainbg.getHeight()/(double)7);
 }else {
_buttonheight = (float) (mostCurrent._pnlmainbg.getHeight()/(double)6);
 };
_jokestop = 0f;
_jokestop1 = 0f;
_jokestop2 = 0f;
_jokestop3 = 0f;
_jokestop4 = 0f;
mostCurrent._btnjokes.setLeft((int) (0));
mostCurrent._btnjokes.setTop((int) (0*_buttonheight));
mostCurrent._btnjokes.setWidth((int) (8*_scale));
mostCurrent._btnjokes.setHeight((int) (_buttonheight));
_jokestop = (float) (1*_buttonheight);
mostCurrent._btnjokelist.setLeft((int) (0));
mostCurrent._btnjokelist.setTop((int) (_jokestop));
mostCurrent._btnjokelist.setWidth((int) (8*_scale));
mostCurrent._btnjokelist.setHeight((int) (_buttonheight));
_jokestop1 = (float) (_jokestop+1*_buttonheight);
mostCurrent._btnsubmitjoke.setLeft((int) (0));
mostCurrent._btnsubmitjoke.setTop((int) (_jokestop1));
mostCurrent._btnsubmitjoke.setWidth((int) (8*_scale));
mostCurrent._btnsubmitjoke.setHeight((int) (_buttonheight));
_jokestop2 = (float) (_jokestop1+1*_buttonheight);
mostCurrent._btnupdatejokes.setLeft((int) (0));
mostCurrent._btnupdatejokes.setTop((int) (_jokestop2));
mostCurrent._btnupdatejokes.setWidth((int) (8*_scale));
mostCurrent._btnupdatejokes.setHeight((int) (_buttonheight));
_jokestop3 = (float) (_jokestop2+1*_buttonheight);
mostCurrent._btncomments.setLeft((int) (0));
mostCurrent._btncomments.setTop((int) (_jokestop3));
mostCurrent._btncomments.setWidth((int) (8*_scale));
mostCurrent._btncomments.setHeight((int) (_buttonheight));
_jokestop4 = (float) (_jokestop3+1*_buttonheight);
mostCurrent._btninfo.setWidth((int) (8*_scale));
mostCurrent._btninfo.setHeight((int) (_buttonheight));
mostCurrent._btninfo.setLeft((int) (0));
mostCurrent._btninfo.setTop((int) (_jokestop4));
// The button's image, text and tag follow the current screen name; _checkuserloggedin sets them
// again after it reads user.txt.
if ((_username).equals("") == false && _username!= null) {
mostCurrent._btninfo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logout.png").getObject()));
mostCurrent._btninfo.setText((Object)("Logout"));
mostCurrent._btninfo.setTag((Object)("Logout"));
 }else {
mostCurrent._btninfo.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"login.png").getObject()));
mostCurrent._btninfo.setText((Object)("Login"));
mostCurrent._btninfo.setTag((Object)("Login"));
 };
if (_administrator) {
mostCurrent._btnadmin.setWidth((int) (8*_scale));
mostCurrent._btnadmin.setHeight((int) (_buttonheight));
mostCurrent._btnadmin.setLeft((int) (0));
mostCurrent._btnadmin.setTop((int) (_jokestop4+_buttonheight));
 }else {
// Without admin rights, the admin button is hidden, disabled and moved two screen widths away.
mostCurrent._btnadmin.setLeft((int) (2*_screenx));
mostCurrent._btnadmin.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnadmin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._btnexit.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btnexit.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btnexit.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._btnexit.setTop((int) (_screeny-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._btnwazumbi.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btnwazumbi.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btnwazumbi.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btnwazumbi.setTop((int) (_screeny-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._imvsound.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._imvsound.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._imvsound.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._imvsound.setTop((int) (_screeny-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// The content panel size must be final before these calls, because each panel copies its width and
// height from it.
_initjokespanel();
mostCurrent._pnlactive = mostCurrent._pnljokes;
_initsubmitjokepanel();
_initlistpanel();
_initinfopanel();
_initadminpanel();
return "";
}
/**
 * Builds the loading overlay in code: a full-screen translucent grey panel added 1300 dip away,
 * with a 15-unit spinner and a Loading... label centred on it, and a list of 12 sprite frames
 * stepped by the 100 ms tmrProgressCircle timer.
 */
public static String  _initprogresscircle() throws Exception{
_tmrprogresscircle.Initialize(processBA,"tmrProgressCircle",(long) (100));
mostCurrent._pnlprogresscircle.Initialize(mostCurrent.activityBA,"pnlProgressCircle");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlprogresscircle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1300)),(int) (_screenx),(int) (_screeny));
mostCurrent._pnlprogresscircle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (66),(int) (66),(int) (66)));
mostCurrent._imvprogresscircle.Initialize(mostCurrent.activityBA,"imvProgressCircle");
// Centred by subtracting half of its 15-unit size from the screen centre.
mostCurrent._pnlprogresscircle.AddView((android.view.View)(mostCurrent._imvprogresscircle.getObject()),(int) (_screenx/(double)2-_scale*7.5),(int) (_screeny/(double)2-_scale*7.5),(int) (15*_scale),(int) (15*_scale));
mostCurrent._anmprogresscircle.anmFrames = (int) (12);
mostCurrent._anmprogresscircle.anmFrameIndex = (int) (0);
mostCurrent._anmprogresscircle.imvNames = new String[]{"a2601.gif","a2602.gif","a2603.gif","a2604.gif","a2605.gif","a2606.gif","a2607.gif","a2608.gif","a2609.gif","a2610.gif","a2611.gif","a2612.gif"};
mostCurrent._lblprogresscircle.Initialize(mostCurrent.activityBA,"lblProgressCircle");
mostCurrent._pnlprogresscircle.AddView((android.view.View)(mostCurrent._lblprogresscircle.getObject()),(int) (_screenx/(double)2-_scale*7.5),(int) (_screeny/(double)2-2.5*_scale),(int) (15*_scale),(int) (5*_scale));
mostCurrent._lblprogresscircle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblprogresscircle.setText((Object)("Loading..."));
mostCurrent._lblprogresscircle.setTextSize(_scale);
return "";
}
/**
 * Loads the click sound, three laugh sounds and the babble sound from assets into the players
 * created in _process_globals.
 */
public static String  _initsounds() throws Exception{
_mdpclick.Initialize2(processBA,"mdpClick");
_mdpclick.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click02.mp3");
_mdplaugh[(int) (0)].Initialize2(processBA,"mdpLaugh");
_mdplaugh[(int) (0)].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"laugh1.mp3");
_mdplaugh[(int) (1)].Initialize2(processBA,"mdpLaugh");
_mdplaugh[(int) (1)].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"laugh2.mp3");
_mdplaugh[(int) (2)].Initialize2(processBA,"mdpLaugh");
_mdplaugh[(int) (2)].Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"laugh3.mp3");
_mdpbabble.Initialize2(processBA,"mdpBabble");
_mdpbabble.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"babble3.mp3");
return "";
}
/**
 * Central setup, run from _activity_create. It derives the scale and screen size, sets the
 * direction constants and panel ids, initialises the timers and HTTP clients, builds the panels in
 * dependency order, then loads the joke file and the login state. Every request method shows the
 * progress overlay, so _initprogresscircle must come before the joke file check, which may start a
 * download.
 */
public static String  _initstaticdata() throws Exception{
_scale = (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height/(double)32);
_screenx = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width;
_screeny = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height;
// On screens taller than 500 pixels, 50 dip is kept free at the bottom for the exit, store and
// sound controls. Example: height 1280 at density 2 leaves 1180, while scale was already taken
// from the full 1280.
if (_screeny>500) {
_screeny = (float) (_screeny-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));};
// The slide timer fires every 5 ms but stays disabled until _animatepanel starts slot 1.
_tmranimatepanel.Initialize(processBA,"tmrAnimatePanel",(long) (5));
_activepanelnumber = (int) (0);
mostCurrent._anmpanel[(int) (0)].active = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._anmpanel[(int) (1)].active = anywheresoftware.b4a.keywords.Common.False;
// Left and up share -1, and right and down share 1, since each is only compared against its own
// axis.
_swipe_left = (int) (-1);
_swipe_right = (int) (1);
_swipe_up = (int) (-1);
_swipe_down = (int) (1);
_pnl_jokes = (int) (0);
_pnl_list = (int) (1);
_pnl_submit = (int) (2);
_pnl_update = (int) (3);
_pnl_info = (int) (4);
_pnl_comments = (int) (5);
_pnl_admin = (int) (6);
_playsound = anywheresoftware.b4a.keywords.Common.True;
_tmrnull.Initialize(processBA,"tmrNull",(long) (100));
mostCurrent._pnlfade.setLeft((int) (_screenx));
mostCurrent._pnlfade.setTop((int) (0));
mostCurrent._pnlfade.setWidth((int) (_screenx));
mostCurrent._pnlfade.setHeight((int) (_screeny));
// The two clients get the event prefixes httpJoke and ac, matching the _httpjoke_ and _ac_
// response handlers in this class.
_httpjoke.Initialize("httpJoke");
_ac.Initialize("ac");
_initsounds();
_initprogresscircle();
_initmainpanel();
_initmainimage();
_initappcommentdisplay();
_initlogindisplay();
// The file name and the page size are only set here, yet _checkexternaljokefile needs both through
// _initjokelist, so these assignments must stay before that call.
_filename = "bill.txt";
mostCurrent._listdata.itemsPerPage = (int) (15);
_checkexternaljokefile();
_checkuserloggedin();
return "";
}
/**
 * Lays out the joke submission form off-screen. Labels take the left 30 % and editors the
 * remaining 70 % less half a unit; Submit and Clear sit side by side at 10 % and 55 % of the
 * width, each 35 % wide.
 */
public static String  _initsubmitjokepanel() throws Exception{
mostCurrent._pnlsubmitjoke.setLeft((int) (_screenx));
mostCurrent._pnlsubmitjoke.setTop((int) (0));
mostCurrent._pnlsubmitjoke.setWidth(mostCurrent._pnlmainbg.getWidth());
mostCurrent._pnlsubmitjoke.setHeight(mostCurrent._pnlmainbg.getHeight());
mostCurrent._lblsubmittitle.setLeft((int) (0));
mostCurrent._lblsubmittitle.setTop((int) (0));
mostCurrent._lblsubmittitle.setWidth(mostCurrent._pnlsubmitjoke.getWidth());
mostCurrent._lblsubmittitle.setHeight((int) (3*_scale));
_setlabeltextsize(mostCurrent._lblsubmittitle,mostCurrent._lblsubmittitle.getText(),2*_scale,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lblsubmitjoke.setLeft((int) (0));
mostCurrent._lblsubmitjoke.setTop((int) (3.5*_scale));
mostCurrent._lblsubmitjoke.setWidth((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.3));
mostCurrent._lblsubmitjoke.setHeight((int) (6*_scale));
_setlabeltextsize(mostCurrent._lblsubmitjoke,mostCurrent._lblsubmitjoke.getText(),(float) (_scale*0.75),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._edtsubmitjoke.setLeft((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.3));
mostCurrent._edtsubmitjoke.setTop((int) (3.5*_scale));
mostCurrent._edtsubmitjoke.setWidth((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.7-0.5*_scale));
mostCurrent._edtsubmitjoke.setHeight((int) (6*_scale));
mostCurrent._lblsubmitpunchline.setLeft((int) (0));
mostCurrent._lblsubmitpunchline.setTop((int) (10*_scale));
mostCurrent._lblsubmitpunchline.setWidth((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.3));
mostCurrent._lblsubmitpunchline.setHeight((int) (6*_scale));
_setlabeltextsize(mostCurrent._lblsubmitpunchline,mostCurrent._lblsubmitpunchline.getText(),(float) (_scale*0.75),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._edtsubmitpunchline.setLeft((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.3));
mostCurrent._edtsubmitpunchline.setTop((int) (10*_scale));
mostCurrent._edtsubmitpunchline.setWidth((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.7-0.5*_scale));
mostCurrent._edtsubmitpunchline.setHeight((int) (6*_scale));
mostCurrent._btnsubmitjokeform.setLeft((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.1));
mostCurrent._btnsubmitjokeform.setTop((int) (17*_scale));
mostCurrent._btnsubmitjokeform.setWidth((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.35));
mostCurrent._btnsubmitjokeform.setHeight((int) (4*_scale));
// The button is wrapped as a label so that _setlabeltextsize can fit its text; both wrappers refer
// to the same TextView.
_setlabeltextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._btnsubmitjokeform.getObject()))),mostCurrent._btnsubmitjokeform.getText(),(float) (_scale*0.75),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._btnsubmitclear.setLeft((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.55));
mostCurrent._btnsubmitclear.setTop((int) (17*_scale));
mostCurrent._btnsubmitclear.setWidth((int) (mostCurrent._pnlsubmitjoke.getWidth()*0.35));
mostCurrent._btnsubmitclear.setHeight((int) (4*_scale));
_setlabeltextsize((anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._btnsubmitclear.getObject()))),mostCurrent._btnsubmitclear.getText(),(float) (_scale*0.75),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Any touch-down on the jokes panel restarts the image animation and moves the joke state on;
 * returning true consumes every touch event.
 */
public static boolean  _pnljokes_touch(int _action,float _x,float _y) throws Exception{
if (_action==ActivityWrapper.ACTION_DOWN) {
_tmrmain.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_getjoke();
 };
return true;
}
/**
 * Creates the process-wide objects once: the HTTP clients, the lists, the timers, the phone helper
 * and the media players, including the three laugh players. Their Initialize calls come later, in
 * _initstaticdata and _initsounds.
 */
public static String  _process_globals() throws Exception{
_ac = new HttpClientWrapper();
_httpjoke = new HttpClientWrapper();
_commentnextoffset = 0;
_commentpreviousoffset = 0;
_acdata = new List();
_httpjokedata = new List();
_jokelist = new List();
_tmrprogresscircle = new anywheresoftware.b4a.objects.Timer();
_phonedata = new anywheresoftware.b4a.phone.Phone();
_tmrnull = new anywheresoftware.b4a.objects.Timer();
_mdpclick = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mdplaugh = new anywheresoftware.b4a.objects.MediaPlayerWrapper[(int) (3)];
{
int d0 = _mdplaugh.length;
for (int i0 = 0;i0 < d0;i0++) {
_mdplaugh[i0] = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
}
}
;
_mdpbabble = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_tmrmain = new anywheresoftware.b4a.objects.Timer();
_tmranimatepanel = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Writes the last comments response into the five labels. All labels are cleared first, then item
 * i goes to label i as name, time, a dashed rule and the decoded text. The first item's
 * post_reply_id becomes the previous-page offset and the last item's the next-page offset; an
 * empty response leaves both offsets as they were. The labels array has five entries, so the
 * response is expected to hold at most five items.
 */
public static String  _processappcomments() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_i = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Scrolls back to the top before redrawing, so a new page starts at its first comment.
mostCurrent._scvcomments.setScrollPosition((int) (0));
for (_i = 0; _i <= mostCurrent._lblappcomment.length-1; _i++) {
mostCurrent._lblappcomment[_i].setText((Object)(""));
 }
for (_i = 0; _i <= _acdata.getSize()-1; _i++) {
mostCurrent._lblappcomment[_i].setText((Object)(""));
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_acdata.Get(_i)));
if (_i==0) {
_commentpreviousoffset = (int) (BA.ObjectToNumber(_m.Get((Object)("post_reply_id"))));};
mostCurrent._lblappcomment[_i].setText((Object)(mostCurrent._lblappcomment[_i].getText()+BA.ObjectToString(_m.Get((Object)("name")))+" on "+BA.ObjectToString(_m.Get((Object)("time")))+":"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))));
mostCurrent._lblappcomment[_i].setText((Object)(mostCurrent._lblappcomment[_i].getText()+"--------------------------------------------"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))));
mostCurrent._lblappcomment[_i].setText((Object)(mostCurrent._lblappcomment[_i].getText()+_converthtml_chars(BA.ObjectToString(_m.Get((Object)("reply_text"))))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10)))));
_setlabeltextsize(mostCurrent._lblappcomment[_i],mostCurrent._lblappcomment[_i].getText(),(float) (0.75*_scale),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
if (_i==_acdata.getSize()-1) {
_commentnextoffset = (int) (BA.ObjectToNumber(_m.Get((Object)("post_reply_id"))));};
 }
anywheresoftware.b4a.keywords.Common.Log("P: "+BA.NumberToString(_commentpreviousoffset));
anywheresoftware.b4a.keywords.Common.Log("N: "+BA.NumberToString(_commentnextoffset));
return "";
}
/**
 * Ends a slide: the outgoing slot 0 is parked at the screen width, and the incoming slot 1 is
 * snapped to 0,0. The snap absorbs the truncation of each float step to whole pixels, so the
 * incoming panel lands exactly at the origin.
 */
public static String  _resetpanel(int _anmpanelnumber) throws Exception{
mostCurrent._anmpanel[_anmpanelnumber].active = anywheresoftware.b4a.keywords.Common.False;
if (_anmpanelnumber==0) {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setLeft((int) (_screenx));
 }else {
mostCurrent._anmpanel[_anmpanelnumber].PNL.setLeft((int) (0));
mostCurrent._anmpanel[_anmpanelnumber].PNL.setTop((int) (0));
 };
return "";
}
/**
 * Writes the screen name and the password as the two lines of user.txt in internal storage, the
 * format _checkuserloggedin reads back. It is skipped when external storage is not writable.
 */
public static String  _saveusername() throws Exception{
List _l = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) {
_l = new List();
_l.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_username,_userpassword}));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user.txt",_l);
 };
return "";
}
/**
 * Fits button text by trying smaller sizes until the measured height of mytxt fits the button or
 * the floor is reached. Example: starting at 30 with a floor of 10, it tries 30, 29 and so on, and
 * stops at the first size that fits or at 10.
 */
public static String  _setbuttontextsize(anywheresoftware.b4a.objects.ButtonWrapper _mybtn,String _mytxt,float _tsize,float _lowestsize) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _h = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_mybtn.setTextSize(_tsize);
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_mybtn.getObject()),_mytxt));
// shrink the text one step at a time until it fits or reaches the minimum size
while (_h>_mybtn.getHeight() && _tsize>_lowestsize) {
_tsize = (float) (_tsize-1);
_mybtn.setTextSize(_tsize);
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_mybtn.getObject()),_mytxt));
 }
;
return "";
}
/**
 * Label version of _setbuttontextsize, with the same loop. The start and the floor may be
 * fractional: starting at 22.5 with a floor of 10, the sizes run 22.5, 21.5 and so on, and can go
 * down to 9.5, since the loop continues while the size is still above 10.
 */
public static String  _setlabeltextsize(anywheresoftware.b4a.objects.LabelWrapper _mylabel,String _mytxt,float _tsize,float _lowestsize) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _h = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_mylabel.setTextSize(_tsize);
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_mylabel.getObject()),_mytxt));
while (_h>_mylabel.getHeight() && _tsize>_lowestsize) {
_tsize = (float) (_tsize-1);
_mylabel.setTextSize(_tsize);
_h = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_mylabel.getObject()),_mytxt));
 }
;
return "";
}
/**
 * Moves each active slot by its direction times 4 offsets per tick on screens wider than 800
 * pixels, otherwise 2 offsets, and resets the slot after 8 or 16 ticks; either way the slot has
 * moved one panel width. The timer stops on the first tick that finds no active slot, which is one
 * tick after the last slide ends.
 */
public static String  _tmranimatepanel_tick() throws Exception{
int _i = 0;
boolean _animating_flag = false;
_animating_flag = anywheresoftware.b4a.keywords.Common.False;
for (_i = 0; _i <= 1; _i++) {
if (mostCurrent._anmpanel[_i].active) {
// wide screens move in larger steps so the slide takes the same time
if (_screenx>800) {
mostCurrent._anmpanel[_i].PNL.setLeft((int) (mostCurrent._anmpanel[_i].PNL.getLeft()+mostCurrent._anmpanel[_i].oX*4*_paneloffset));
mostCurrent._anmpanel[_i].PNL.setTop((int) (mostCurrent._anmpanel[_i].PNL.getTop()+mostCurrent._anmpanel[_i].oY*4*_paneloffset));
mostCurrent._anmpanel[_i].count = (int) (mostCurrent._anmpanel[_i].count+1);
if (mostCurrent._anmpanel[_i].count==8) {
_resetpanel(_i);};
_animating_flag = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._anmpanel[_i].PNL.setLeft((int) (mostCurrent._anmpanel[_i].PNL.getLeft()+mostCurrent._anmpanel[_i].oX*2*_paneloffset));
mostCurrent._anmpanel[_i].PNL.setTop((int) (mostCurrent._anmpanel[_i].PNL.getTop()+mostCurrent._anmpanel[_i].oY*2*_paneloffset));
mostCurrent._anmpanel[_i].count = (int) (mostCurrent._anmpanel[_i].count+1);
if (mostCurrent._anmpanel[_i].count==16) {
_resetpanel(_i);};
_animating_flag = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
if (_animating_flag==anywheresoftware.b4a.keywords.Common.False) {
_tmranimatepanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Each 50 ms tick steps the main image animation; with cleanups true and continuous false, the
 * timer turns itself off after the last frame.
 */
public static String  _tmrmain_tick() throws Exception{
_animatecustombitmap(mostCurrent._bmpmain,mostCurrent._imvmain,mostCurrent._anmmain,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_tmrmain,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each 100 ms tick steps the spinner continuously without stopping itself; _displayprogresscircle
 * is what disables this timer.
 */
public static String  _tmrprogresscircle_tick() throws Exception{
_animatecustomsprite(mostCurrent._imvprogresscircle,mostCurrent._anmprogresscircle,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,(anywheresoftware.b4a.objects.MediaPlayerWrapper)(anywheresoftware.b4a.keywords.Common.Null),_tmrprogresscircle,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Rebuilds the joke file from the last joke response. Each element becomes one line,
 * id{{{{joke{{{{punchline, with references decoded and CR and LF removed. The list then overwrites
 * the file, is reloaded into _jokelist, and the user is told.
 */
public static String  _updatejokesfile() throws Exception{
List _l = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _j = "";
String _p = "";
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) {
_l = new List();
_l.Initialize();
_i = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
for (_i = 0; _i <= _httpjokedata.getSize()-1; _i++) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_httpjokedata.Get(_i)));
_j = "";
_p = "";
// Line breaks are stripped because each joke must stay on one line of the file for ReadList to
// give one entry per joke.
_j = _converthtml_chars(BA.ObjectToString(_m.Get((Object)("joke")))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))),"");
_p = _converthtml_chars(BA.ObjectToString(_m.Get((Object)("punchline")))).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)10))),"").replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(((int)13))),"");
// Example: id 7, joke 'Q' and punchline 'A' give '7{{{{Q{{{{A'.
_l.Add(BA.ObjectToString(_m.Get((Object)("id")))+"{{{{"+_j+"{{{{"+_p);
 }
// WriteList replaces the file's whole content with the new lines.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"wazumbi-jokes/"+_filename,_l);
_initjokelist();
anywheresoftware.b4a.keywords.Common.Msgbox("Your joke have been updated.","Success!",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Apparently we cannot save information to your device.","Sorry there was an error.",mostCurrent.activityBA);
 };
return "";
}
/**
 * Per-slot state of a panel slide: the panel, the directions oX and oY, and the ticks done so far.
 * _animatepanel sets it and _tmranimatepanel_tick advances it.
 */
public static class _anmpaneldata{
public boolean IsInitialized;
public boolean active;
public anywheresoftware.b4a.objects.PanelWrapper PNL;
/**
 * oX is an int and oY a float; both hold the same -1, 0 or 1 direction values.
 */
public int oX;
public float oY;
public int count;
public int frames;
public void Initialize() {
IsInitialized = true;
active = false;
PNL = new anywheresoftware.b4a.objects.PanelWrapper();
oX = 0;
oY = 0f;
count = 0;
frames = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Frame state of an image animation: imvNames lists asset names for sprite animations, imvIntnames
 * lists bitmap-array indices for bitmap animations, anmFrameIndex is the next frame to show and
 * anmFrames the frame count.
 */
public static class _anmimageviewdata{
public boolean IsInitialized;
public boolean active;
public int[] tempData;
public int tempCycle;
public String[] imvNames;
public int[] imvIntnames;
public int anmFrameIndex;
public int anmFrames;
public void Initialize() {
IsInitialized = true;
active = false;
tempData = new int[0];
tempCycle = 0;
imvNames = new String[0];
{
int d0 = imvNames.length;
for (int i0 = 0;i0 < d0;i0++) {
imvNames[i0] = "";
}
}
;
imvIntnames = new int[0];
anmFrameIndex = 0;
anmFrames = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Current joke text and punchline; status 0 means the next tap picks a new joke, and 1 means it
 * reveals the punchline.
 */
public static class _jokeinfodata{
public boolean IsInitialized;
public int status;
public int index;
public String Joke;
public String punchline;
public void Initialize() {
IsInitialized = true;
status = 0;
index = 0;
Joke = "";
punchline = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Paging state of the joke list: listLength lines, the page shown, itemsPerPage (15, from
 * _initstaticdata) and lastPage, derived in _initjokelist.
 */
public static class _listinfodata{
public boolean IsInitialized;
public int listLength;
public int page;
public int itemsPerPage;
public int lastPage;
public void Initialize() {
IsInitialized = true;
listLength = 0;
page = 0;
itemsPerPage = 0;
lastPage = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Requests a page of comments and sends the reply to _ac_responsesuccess under task. The offset is
 * sent after a fixed prefix and a '???' separator.
 */
public static String  _ac_getappcomments(int _navdir,int _task) throws Exception{
int _acoffset = 0;
HttpClientWrapper.HttpUriRequestWrapper _jobvar = null;
String _content = "";
_acoffset = 0;
_jobvar = new HttpClientWrapper.HttpUriRequestWrapper();
_content = "";
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.True);
// 0 = newest comments, 1 = next page, anything else = previous page
if (_navdir==0) {
_acoffset = (int) (99999999);
 }else {
if (_navdir==1) {
// The next page starts 6 below the last shown post_reply_id, floored at 0. Example: a last id of
// 120 gives 114, and a last id of 4 gives 0.
_acoffset = (int) (_commentnextoffset-6);
if (_acoffset<0) {
_acoffset = (int) (0);};
 }else {
_acoffset = _commentpreviousoffset;
 };
 };
_content = "1001389"+"???"+BA.NumberToString(_acoffset);
anywheresoftware.b4a.keywords.Common.Log(_content);
_jobvar.InitializePost2("http://www.app-host.example/app-process.php",_content.getBytes("UTF8"));
_ac.Execute(processBA,_jobvar,_task);
return "";
}
/**
 * A failed comment or login request logs the error and hides the overlay; the body, if any, is
 * logged and released.
 */
public static String  _ac_responseerror(HttpClientWrapper.HttpResponeWrapper _response,String _error,int _statuscode,int _task) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Error: "+_error+", StatusCode: "+BA.NumberToString(_statuscode));
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.False);
if (_response!= null) {
anywheresoftware.b4a.keywords.Common.Log(_response.GetString("UTF8"));
_response.Release();
 };
return "";
}
/**
 * Task 0 answers a comment post or a login, and task 1 carries a comments page; other tasks only
 * release the response.
 */
public static String  _ac_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _task) throws Exception{
String _result = "";
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
_result = _response.GetString("UTF8");
anywheresoftware.b4a.keywords.Common.Log("Response from server: "+_result);
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_j.Initialize(_result);
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.False);
switch (_task) {
case 0:
// The checks run in this order and the first matching word wins. LOGIN ERROR and TAKEN both clear
// and save empty credentials, then rerun _checkuserloggedin to restore the Login button. CREATED
// switches to login mode. CREATED and OK both reload the newest comments and clear the draft.
if (_result.indexOf("LOGIN ERROR")!=-1) {
anywheresoftware.b4a.keywords.Common.Msgbox("Your user name and/or passwords are incorrect!","Login error!",mostCurrent.activityBA);
_username = "";
_userpassword = "";
_saveusername();
_checkuserloggedin();
 }else if (_result.indexOf("TAKEN")!=-1) {
anywheresoftware.b4a.keywords.Common.Msgbox("Please choose another one","The user name you chose has already been taken!",mostCurrent.activityBA);
_username = "";
_userpassword = "";
_saveusername();
_checkuserloggedin();
 }else if (_result.indexOf("CREATED")!=-1) {
anywheresoftware.b4a.keywords.Common.Msgbox("Your account has been created","Welcome to JOKEBOX!",mostCurrent.activityBA);
_usernamepassword_entrymode = (int) (1);
_ac_getappcomments((int) (0),(int) (1));
mostCurrent._edtappcomment.setText((Object)(""));
 }else if (_result.indexOf("OK")!=-1) {
_ac_getappcomments((int) (0),(int) (1));
mostCurrent._edtappcomment.setText((Object)(""));
 };
break;
case 1:
_acdata = _j.NextArray();
_processappcomments();
break;
default:
break;
}
_response.Release();
return "";
}
/**
 * Posts a comment with fields joined by '???': an app label, the screen name, the password or
 * guest marker, the value 389 and the comment text. With no screen name, a guest name and marker
 * replace the credentials; in entry mode 0, the password carries the !!!NEW!!! marker.
 */
public static String  _ac_saveappcomment(int _task) throws Exception{
String _content = "";
HttpClientWrapper.HttpUriRequestWrapper _jobvar = null;
_content = "";
_jobvar = new HttpClientWrapper.HttpUriRequestWrapper();
_displayprogresscircle(anywheresoftware.b4a.keywords.Common.True);
if ((_username).equals("")) {
_content = "1000"+"Clinton Sexist App"+"???"+"Clinton App User"+"???"+"!!!GUEST!!!"+"???"+"389"+"???"+mostCurrent._edtappcomment.getText();
 }else {
// entry mode 0 asks the server to create the account first
if (_usernamepassword_entrymode==0) {
_content = "1000"+"Clinton Sexist App"+"???"+_username+"???"+"!!!NEW!!!"+_userpassword+"???"+"389"+"???"+mostCurrent._edtappcomment.getText();
 }else {
_content = "1000"+"Clinton Sexist App"+"???"+_username+"???"+_userpassword+"???"+"389"+"???"+mostCurrent._edtappcomment.getText();
 };
 };
anywheresoftware.b4a.keywords.Common.Log("kjhkjh"+_username);
_jobvar.InitializePost2("http://www.app-host.example/app-process.php",_content.getBytes("UTF8"));
// The task code travels with the request, so the reply is handled by the matching case; both save
// paths pass 0.
_ac.Execute(processBA,_jobvar,_task);
return "";
}
}
