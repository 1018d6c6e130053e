/*
 * A Runnable that picks one deferred action by the integer classId and runs it on an untyped
 * target, which each case casts to the type it needs. The actions include restoring fragment view
 * state, recreating an activity (through reflection on some Android versions), stepping spring
 * animations one frame, loading emoji font metadata, sending delayed process-wide pause and stop
 * events, and small view, layout and keyboard updates. Case 6 is self-perpetuating: while
 * animations remain, it posts the handler's runnable to the next Choreographer frame. Nothing
 * checks that classId matches the target's runtime type, so a mismatched pair fails with
 * ClassCastException when run.
 */
package androidx.fragment.app;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity$ReportFullyDrawnExecutorApi16Impl;
import androidx.activity.ComponentDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityRecreator;
import androidx.core.app.ActivityRecreator$1;
import androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks;
import androidx.core.graphics.PathParser$$ExternalSyntheticOutline0;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat$FontInfo;
import androidx.core.view.WindowCompat;
import androidx.core.view.insets.SystemBarStateMonitor;
import androidx.customview.widget.ViewDragHelper;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.dynamicanimation.animation.AnimationHandler$DurationScaleChangeListener33$$ExternalSyntheticLambda2;
import androidx.dynamicanimation.animation.DynamicAnimation$MassState;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.emoji2.text.FontRequestEmojiCompatConfig$FontRequestMetadataLoader;
import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.profileinstaller.ProfileInstallerInitializer$$ExternalSyntheticLambda0;
import androidx.transition.Transition$1;
import androidx.transition.Transition$SeekController$$ExternalSyntheticLambda0;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator$Api33BackCallbackDelegate;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior$StateSettlingTracker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.GeneratorSequence;
import kotlin.text.MatcherMatchResult;

import okio.internal.DefaultSocket;

import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.MapView$4;
import org.maplibre.android.snapshotter.MapSnapshotter;

// Runs one of several deferred actions on its target, selected by classId.
public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch of run; values 0 through 18 have actions, and any other value falls to
     * the default branch and does nothing.
     */
    public final int classId;
    /**
     * The object each case acts on; it is cast inside run, so it must have the type that the
     * chosen classId's case expects.
     */
    public final Object target;

    /**
     * Fixes classId to 19 with the snapshotter as target; run has no case for 19, so its default
     * branch applies.
     */
    public DispatchingRunnable(MapSnapshotter snapshotter, String s) {
        this.classId = 19;
        this.target = snapshotter;
    }

    private final void runSnapshotterAction() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Used only by case 6 as a finish flag: 1 once the spring has reached its end this frame,
        // 0 while it must keep moving.
        int tracingSlice;
        switch (this.classId) {
            // Restores the view lifecycle owner's saved-state registry from the stored bundle,
            // then clears the field so a later run cannot restore the same state again.
            case 0:
                Fragment fragment = (Fragment) this.target;
                FragmentViewLifecycleOwner viewLifecycleOwner = fragment.mViewLifecycleOwner;
                Bundle bundle = fragment.mSavedViewRegistryState;
                viewLifecycleOwner.mSavedStateRegistryController.performRestore(bundle);
                fragment.mSavedViewRegistryState = null;
                return;
            case 1:
                ((AppCompatActivity) this.target).invalidateOptionsMenu();
                return;
            // Runs the pending runnable at most once: it is nulled after running, so a second post
            // of this action finds null and returns.
            case 2:
                ComponentActivity$ReportFullyDrawnExecutorApi16Impl reportFullyDrawnExecutorApi16Impl = (ComponentActivity$ReportFullyDrawnExecutorApi16Impl) this.target;
                Runnable runnable = reportFullyDrawnExecutorApi16Impl.mRunnable;
                if (runnable != null) {
                    runnable.run();
                    reportFullyDrawnExecutorApi16Impl.mRunnable = null;
                    return;
                }
                return;
            case 3:
                ComponentDialog.$r8$lambda$qrzmfDOyDuplJFtpJLozn3P9EZI((ComponentDialog) this.target);
                return;
            // Recreates the activity unless it is finishing; from Android P on the platform
            // recreate is used directly.
            case 4:
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreator.mainHandler;
                Method method = ActivityRecreator.requestRelaunchActivityMethod;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // The reflective path is skipped if the relaunch method is missing on O or O_MR1,
                // or if neither performStop variant was found; both fall back to recreate.
                if (((Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) && method == null) || (ActivityRecreator.performStopActivity2ParamsMethod == null && ActivityRecreator.performStopActivity3ParamsMethod == null)) {
                    activity.recreate();
                    return;
                }
                // Reads the activity's token and ActivityThread by reflection; if either is null
                // there is nothing to relaunch through, so recreate is used.
                try {
                    Object token = ActivityRecreator.tokenField.get(activity);
                    if (token == null) {
                        activity.recreate();
                        return;
                    }
                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                    if (activityThread == null) {
                        activity.recreate();
                        return;
                    }
                    Application application = activity.getApplication();
                    // Lifecycle callbacks are registered before the relaunch and a task carrying
                    // the token is posted to the main handler, so they can observe the activity
                    // being replaced.
                    ActivityRecreator$LifecycleCheckCallbacks lifecycleCheckCallbacks = new ActivityRecreator$LifecycleCheckCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(lifecycleCheckCallbacks);
                    handler.post(new ActivityRecreator$1(lifecycleCheckCallbacks, 0, token));
                    try {
                        // Only O and O_MR1 invoke the reflected relaunch; older versions reaching
                        // here call recreate while the callbacks stay registered.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                            // Argument list for the reflected relaunch call, with the token first
                            // and the remaining parameters set to null, 0 or false.
                            method.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                        } else {
                            activity.recreate();
                        }
                    } catch (Throwable e) {
                        // On a failure the unregister task is still posted before rethrowing, so
                        // the callbacks do not stay attached; the outer catch then falls back to
                        // recreate.
                        handler.post(new ActivityRecreator$1(application, lifecycleCheckCallbacks, 1, false));
                        throw e;
                    }
                    // The unregister task is posted after the relaunch request, so it runs on a
                    // later main-loop pass than the relaunch work already queued.
                    handler.post(new ActivityRecreator$1(application, lifecycleCheckCallbacks, 1, false));
                    return;
                } catch (Throwable e) {
                    activity.recreate();
                    return;
                }
            // Detaches the monitor's detector view from its parent; if the parent is not a
            // ViewGroup (or there is none), nothing happens.
            case 5:
                View view = ((SystemBarStateMonitor) this.target).mDetector;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            // Advances every registered spring animation by one frame, compacts the callback list,
            // and schedules the next frame while any remain.
            case 6:
                // The handler whose callback list is walked is reached through the dispatcher's
                // enclosing-instance reference, not taken from the target directly.
                AnimationHandler animationHandler = (AnimationHandler) ((DialogFragment$4) ((AnimationHandler) this.target).mCallbackDispatcher).this$0;
                // uptimeMillis is the frame timestamp stored on each spring; currentTime is only
                // compared against delayed start times.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList animationCallbacks = animationHandler.mAnimationCallbacks;
                long currentTime = SystemClock.uptimeMillis();
                // The loop goes by index and skips null slots; finished springs are nulled rather
                // than removed, so indices stay valid and compaction happens after the loop.
                for (int i = 0; i < animationCallbacks.size(); i++) {
                    SpringAnimation springAnimation = (SpringAnimation) animationCallbacks.get(i);
                    if (springAnimation != null) {
                        SimpleArrayMap delayedStartTimes = animationHandler.mDelayedCallbackStartTime;
                        Long startTime = (Long) delayedStartTimes.get(springAnimation);
                        // A spring with a delayed start runs only once its start time has passed;
                        // its map entry is then removed so the check is not repeated.
                        if (startTime == null ? true : startTime.longValue() < currentTime) {
                            if (startTime != null) {
                                delayedStartTimes.remove(springAnimation);
                            }
                            long lastFrameTime = springAnimation.mLastFrameTime;
                            // A lastFrameTime of 0 marks the first frame: the time is recorded and
                            // the current value applied without a physics step.
                            if (lastFrameTime == 0) {
                                springAnimation.mLastFrameTime = uptimeMillis;
                                springAnimation.setPropertyValue(springAnimation.mValue);
                            } else {
                                springAnimation.mLastFrameTime = uptimeMillis;
                                float durationScale = SpringAnimation.getAnimationHandler().mDurationScale;
                                // Elapsed time is divided by the duration scale; for example 16 ms
                                // at scale 2.0 gives 8 ms and at 0.5 gives 32 ms. A scale of 0
                                // yields Integer.MAX_VALUE, so the spring jumps essentially to
                                // rest.
                                long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                                // When an end was requested, any pending final position is
                                // adopted, the value snaps to the final position with zero
                                // velocity, and the spring is flagged finished.
                                if (springAnimation.mEndRequested) {
                                    float pendingPosition = springAnimation.mPendingPosition;
                                    // Float.MAX_VALUE serves as the marker for no pending final
                                    // position.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        SpringForce springForce = springAnimation.mSpring;
                                        springForce.mFinalPosition = pendingPosition;
                                        springAnimation.mPendingPosition = Float.MAX_VALUE;
                                    }
                                    springAnimation.mValue = (float) springAnimation.mSpring.mFinalPosition;
                                    springAnimation.mVelocity = 0.0f;
                                    springAnimation.mEndRequested = false;
                                    tracingSlice = 1;
                                } else {
                                    SpringForce spring = springAnimation.mSpring;
                                    float value = springAnimation.mValue;
                                    float velocity = springAnimation.mVelocity;
                                    float pendingPosition = springAnimation.mPendingPosition;
                                    // With a pending target the step is split in two: half toward
                                    // the old final position, then the final position is updated
                                    // and the second half runs. For deltaTime 17 each half is 8,
                                    // since integer division drops the odd millisecond.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        long halfDelta = deltaTime / 2;
                                        DynamicAnimation$MassState midState = spring.updateValues(value, velocity, halfDelta);
                                        SpringForce currentSpring = springAnimation.mSpring;
                                        currentSpring.mFinalPosition = springAnimation.mPendingPosition;
                                        springAnimation.mPendingPosition = Float.MAX_VALUE;
                                        DynamicAnimation$MassState finalState = currentSpring.updateValues(midState.mValue, midState.mVelocity, halfDelta);
                                        springAnimation.mValue = finalState.mValue;
                                        springAnimation.mVelocity = finalState.mVelocity;
                                    } else {
                                        DynamicAnimation$MassState state = spring.updateValues(value, velocity, deltaTime);
                                        springAnimation.mValue = state.mValue;
                                        springAnimation.mVelocity = state.mVelocity;
                                    }
                                    // Clamps the stepped value into the spring's min and max
                                    // range.
                                    springAnimation.mValue = Math.max(springAnimation.mValue, springAnimation.mMinValue);
                                    springAnimation.mValue = Math.min(springAnimation.mValue, springAnimation.mMaxValue);
                                    tracingSlice = 0;
                                    // The spring counts as settled only when both velocity and
                                    // distance to the final position are under their thresholds;
                                    // it then snaps exactly to the final position.
                                    if (Math.abs(springAnimation.mVelocity) < springAnimation.mSpring.mVelocityThreshold) {
                                        SpringForce currentSpring = springAnimation.mSpring;
                                        if (Math.abs(springAnimation.mValue - ((float) currentSpring.mFinalPosition)) < currentSpring.mValueThreshold) {
                                            springAnimation.mValue = (float) springAnimation.mSpring.mFinalPosition;
                                            springAnimation.mVelocity = 0.0f;
                                            tracingSlice = 1;
                                        }
                                    }
                                }
                                // Clamping again here also covers the end-requested branch, which
                                // skipped the earlier clamp, before the value is applied to the
                                // property.
                                springAnimation.mValue = Math.min(springAnimation.mValue, springAnimation.mMaxValue);
                                springAnimation.mValue = Math.max(springAnimation.mValue, springAnimation.mMinValue);
                                springAnimation.setPropertyValue(springAnimation.mValue);
                                // Finishing stops the spring, drops its delayed-start entry, and
                                // nulls its slot in the callback list while marking the list
                                // dirty, instead of removing it, so the outer loop's indices do
                                // not shift.
                                if (tracingSlice != 0) {
                                    ArrayList endListeners = springAnimation.mEndListeners;
                                    springAnimation.mRunning = false;
                                    AnimationHandler currentHandler = SpringAnimation.getAnimationHandler();
                                    currentHandler.mDelayedCallbackStartTime.remove(springAnimation);
                                    ArrayList currentCallbacks = currentHandler.mAnimationCallbacks;
                                    int indexOf = currentCallbacks.indexOf(springAnimation);
                                    if (indexOf >= 0) {
                                        currentCallbacks.set(indexOf, null);
                                        currentHandler.mListDirty = true;
                                    }
                                    // Resetting lastFrameTime and the start-value flag makes the
                                    // next start begin with a first-frame pass.
                                    springAnimation.mLastFrameTime = 0L;
                                    springAnimation.mStartValueIsSet = false;
                                    for (int i2 = 0; i2 < endListeners.size(); i2++) {
                                        if (endListeners.get(i2) != null) {
                                            Transition$SeekController$$ExternalSyntheticLambda0 listener = (Transition$SeekController$$ExternalSyntheticLambda0) endListeners.get(i2);
                                            float endValue = springAnimation.mValue;
                                            listener.getClass();
                                            if (endValue < 1.0f) {
                                                throw null;
                                            }
                                            throw null;
                                        }
                                    }
                                    // Null end listeners are removed from the back so each removal
                                    // leaves the indices still to be visited unchanged.
                                    for (int size = endListeners.size() - 1; size >= 0; size--) {
                                        if (endListeners.get(size) == null) {
                                            endListeners.remove(size);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction removes the nulled slots from the back, then clears the dirty flag so
                // the work is done once per change.
                if (animationHandler.mListDirty) {
                    for (int index = animationCallbacks.size() - 1; index >= 0; index--) {
                        if (animationCallbacks.get(index) == null) {
                            animationCallbacks.remove(index);
                        }
                    }
                    // On Android 13 and later, an empty list unregisters the duration-scale
                    // listener and clears its reference, so it can be registered again when a new
                    // animation starts.
                    if (animationCallbacks.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        GeneratorSequence durationScaleListener = animationHandler.mDurationScaleChangeListener;
                        ValueAnimator.unregisterDurationScaleChangeListener((AnimationHandler$DurationScaleChangeListener33$$ExternalSyntheticLambda2) durationScaleListener.getInitialValue);
                        durationScaleListener.getInitialValue = null;
                    }
                    animationHandler.mListDirty = false;
                }
                // Posting the handler's runnable to the next Choreographer frame keeps the loop
                // running; once the list is empty nothing is posted and the loop stops.
                if (animationCallbacks.size() > 0) {
                    GeneratorSequence scheduler = animationHandler.mScheduler;
                    DispatchingRunnable frameRunnable = animationHandler.mRunnable;
                    Choreographer choreographer = (Choreographer) scheduler.getInitialValue;
                    choreographer.postFrameCallback(new ProfileInstallerInitializer$$ExternalSyntheticLambda0(frameRunnable));
                    return;
                }
                return;
            // Loads emoji font metadata and reports the result to the loader's callback; a null
            // callback at the start means there is no one to report to, so nothing is fetched.
            case 7:
                FontRequestEmojiCompatConfig$FontRequestMetadataLoader fontRequestMetadataLoader = (FontRequestEmojiCompatConfig$FontRequestMetadataLoader) this.target;
                synchronized (fontRequestMetadataLoader.mLock) {
                    if (fontRequestMetadataLoader.mCallback == null) {
                        return;
                    }
                }
                try {
                    // The font info's result code decides the path: anything other than OK ends in
                    // the failure report.
                    FontsContractCompat$FontInfo fontInfo = fontRequestMetadataLoader.retrieveFontInfo();
                    int resultCode = fontInfo.mResultCode;
                    if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized (fontRequestMetadataLoader.mLock) {
                        }
                    }
                    // Only RESULT_CODE_OK builds the metadata. Any other code throws, and the outer
                    // catch reports it through onFailed.
                    if (resultCode == FontsContractCompat.Columns.RESULT_CODE_OK) {
                        DefaultSocket defaultSocket;
                        try {
                            // Trace sections are nested and each begin is paired with an end on
                            // both the normal and the exception path, so the sections stay
                            // balanced.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Transition$1 fontProviderHelper = fontRequestMetadataLoader.mFontProviderHelper;
                            Context context = fontRequestMetadataLoader.mContext;
                            fontProviderHelper.getClass();
                            FontsContractCompat$FontInfo[] fontInfos = {fontInfo};
                            androidx.tracing.Trace.beginSection("TypefaceCompat.createFromFontInfo");
                            Typeface typeface;
                            try {
                                typeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfo(context, fontInfos, 0);
                            } finally {
                                Trace.endSection();
                            }
                            // The font file is memory-mapped from the font's URI; a null buffer or
                            // a null typeface is turned into an exception that reaches the failure
                            // path.
                            MappedByteBuffer buffer = WindowCompat.mmap(fontRequestMetadataLoader.mContext, fontInfo.mUri);
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                // The metadata object is built from the typeface together with the
                                // data read from the mapped buffer.
                                defaultSocket = new DefaultSocket(typeface, androidx.tracing.Trace.read(buffer));
                            } catch (Throwable e) {
                                Trace.endSection();
                                throw e;
                            }
                            Trace.endSection();
                        } catch (Throwable e) {
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                        // The callback is read under mLock because another thread may clear it; a
                        // cleared callback means the result is dropped, while cleanUp still runs.
                        synchronized (fontRequestMetadataLoader.mLock) {
                            androidx.tracing.Trace callback = fontRequestMetadataLoader.mCallback;
                            if (callback != null) {
                                callback.onLoaded(defaultSocket);
                            }
                        }
                        fontRequestMetadataLoader.cleanUp();
                        return;
                    }
                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                } catch (Throwable e) {
                    synchronized (fontRequestMetadataLoader.mLock) {
                        androidx.tracing.Trace callback = fontRequestMetadataLoader.mCallback;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    fontRequestMetadataLoader.cleanUp();
                    return;
                }
            case 8:
                FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.target;
                Iterator it = fragmentManagerImpl.mBackStackChangeListeners.iterator();
                if (it.hasNext()) {
                    throw PathParser$$ExternalSyntheticOutline0.m(it);
                }
                return;
            // Sends delayed process-wide events: ON_PAUSE when no activity is resumed, then
            // ON_STOP only when none is started and a pause was already sent, so stop never
            // precedes pause.
            case 9:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.registry;
                if (processLifecycleOwner.resumedCounter == 0) {
                    processLifecycleOwner.pauseSent = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle$Event.ON_PAUSE);
                }
                // Because pauseSent may have been set just above, a single run can dispatch both
                // ON_PAUSE and ON_STOP in that order.
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle$Event.ON_STOP);
                    processLifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 10:
                MaterialButton.$r8$lambda$082l_6qUlajHJ6tYsmjt9Msiwck((MaterialButton) this.target);
                return;
            case 11:
                // Requests a fresh layout pass for the carousel's layout manager.
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.requestLayout();
                return;
            case 12:
                View focusView = (View) this.target;
                // The keyboard is requested for the view that should receive focus.
                focusView.getContext().getSystemService(InputMethodManager.class).showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 13:
                // The holder's fields carry the back-callback delegate and the two NavigationView
                // arguments; with no delegate this action does nothing.
                MatcherMatchResult matcherMatchResult = (MatcherMatchResult) this.target;
                MaterialBackOrchestrator$Api33BackCallbackDelegate api33BackCallbackDelegate = (MaterialBackOrchestrator$Api33BackCallbackDelegate) matcherMatchResult.matcher;
                if (api33BackCallbackDelegate != null) {
                    api33BackCallbackDelegate.startListeningForBackCallbacks((NavigationView) matcherMatchResult.groups, (NavigationView) matcherMatchResult.groupValues_, true);
                    return;
                }
                return;
            // Clears the posted flag first, so that continueSettlingToState can post this runnable
            // again while the drag helper is still settling.
            case 14:
                SideSheetBehavior$StateSettlingTracker stateSettlingTracker = (SideSheetBehavior$StateSettlingTracker) this.target;
                stateSettlingTracker.isContinueSettlingRunnablePosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) stateSettlingTracker.this$0;
                ViewDragHelper viewDragHelper = sideSheetBehavior.viewDragHelper;
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    stateSettlingTracker.continueSettlingToState(stateSettlingTracker.targetState);
                    return;
                } else {
                    // Once settling has stopped, the target state is committed only if the
                    // behavior's state is still 2; otherwise it is left unchanged.
                    if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(stateSettlingTracker.targetState);
                        return;
                    }
                    return;
                }
            case 15:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) this.target;
                clearTextEndIconDelegate.animateIcon(true);
                return;
            case 16:
                // Makes the end icon's checked state follow whether the dropdown popup is
                // currently showing.
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) this.target;
                boolean isPopupShowing = dropdownMenuEndIconDelegate.autoCompleteTextView.isPopupShowing();
                dropdownMenuEndIconDelegate.setEndIconChecked(isPopupShowing);
                // The dirty flag is set to the same popup-showing value as the icon's checked
                // state.
                dropdownMenuEndIconDelegate.dropdownPopupDirty = isPopupShowing;
                return;
            case 17:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Requests a new layout pass for the layout's edit text.
                textInputLayout.editText.requestLayout();
                return;
            case 18:
                // Posts a further task with mode 0 to the map view's own queue, so it runs on a
                // later pass of the view's message loop rather than inside this one.
                View mapView = (MapView) this.target;
                mapView.post(new MapView$4(0, mapView));
                return;
            // Unknown classIds, including 19 from the snapshotter constructor, return without
            // doing anything.
            default:
                return;
        }
    }

    /**
     * General constructor: the caller must pair classId with a target of the type its case casts
     * to, because nothing is checked until run executes.
     */
    public DispatchingRunnable(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }
}
