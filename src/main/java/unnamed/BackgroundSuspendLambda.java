/*
 * Runs one of seventeen coroutine bodies, chosen by variant (0 to 15, with any other value handled
 * as 16), each acting on a receiver and an argument captured at construction. A caller invokes the
 * object with a coroutine scope and a continuation; invoke calls create to build a fresh copy
 * bound to that continuation, then runs the copy's invokeSuspend with Unit. Variants 10, 13 and 16
 * take the scope itself as their receiver, so those bodies can cancel the scope's job or launch
 * follow-up work in it. The bodies share persisted state through preferences and AppContext
 * fields: variant 9 writes the information texts that variant 7 reads back, and variant 13 stores
 * a set of notification ids. Failures inside most bodies are reported and swallowed, while
 * uncaught ones leave through sneakyThrow unchanged.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.evdatra.menu.ui.tvmenu.AssortContainer;
import com.evdatra.menu.ui.tvmenu.ChannelContainer;
import com.evdatra.menu.ui.tvmenu.EPGContainer;
import com.evdatra.networktester.ui.DeviceContentLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class BackgroundSuspendLambda extends SuspendLambda implements TwoArgFunction {
   // selects which of the merged lambda bodies runs
   public final int variant;
   /**
    * Object the selected body acts on; its expected type depends on variant. It is not final
    * because create replaces it with the coroutine scope for variants 10, 13 and 16.
    */
   public Object receiver;
   /**
    * Input the body consumes, such as a string, byte array, bitmap, set or state object; each
    * variant casts it to its own type.
    */
   public final Object argument;

   /**
    * Passes arity 2 to the superclass, matching the scope and continuation that invoke receives.
    * Used when the receiver is known up front.
    */
   public BackgroundSuspendLambda(Object receiver, Object argument, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * Leaves receiver null; create fills it with the scope afterwards for the variants that need
    * one.
    */
   public BackgroundSuspendLambda(Object argument, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.argument = argument;
   }

   /**
    * Builds a new instance for the given continuation, carrying receiver and argument over with
    * the casts each variant expects, so every invocation runs on its own object instead of this
    * one. A field whose type does not match its variant fails here with ClassCastException. Any
    * variant outside 0 to 15 becomes variant 16.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The argument passes through unchanged for every variant; only the receiver handling
      // differs between branches.
      Object arg = this.argument;
      Continuation result;
      switch (this.variant) {
         case 0:
            result = new BackgroundSuspendLambda((AssortContainer)this.receiver, (AssortItem)arg, completion, 0);
            break;
         case 1:
            result = new BackgroundSuspendLambda((ChannelPresenter)this.receiver, (BaseFragment)arg, completion, 1);
            break;
         case 2:
            result = new BackgroundSuspendLambda((ChannelContainer)this.receiver, (ChannelState)arg, completion, 2);
            break;
         case 3:
            result = new BackgroundSuspendLambda((DeviceContentLayout)this.receiver, (String)arg, completion, 3);
            break;
         case 4:
            result = new BackgroundSuspendLambda((EPGContainer)this.receiver, (EpgItemViewHolder2)arg, completion, 4);
            break;
         case 5:
            result = new BackgroundSuspendLambda((EpgFragment)this.receiver, (PlayingState)arg, completion, 5);
            break;
         case 6:
            result = new BackgroundSuspendLambda((HlsProxyManager)this.receiver, (String)arg, completion, 6);
            break;
         case 7:
            result = new BackgroundSuspendLambda((AboutInfoModel)this.receiver, (InfoType)arg, completion, 7);
            break;
         case 8:
            result = new BackgroundSuspendLambda((File)this.receiver, (Bitmap)arg, completion, 8);
            break;
         case 9:
            result = new BackgroundSuspendLambda((InfoType)this.receiver, (String)arg, completion, 9);
            break;
         case 10: {
            // value is the scope passed in from invoke, and the body reads it back as a CoroutineScope.
            BackgroundSuspendLambda lambda = new BackgroundSuspendLambda((LifecycleCoroutineScopeImpl)arg, completion, 10);
            lambda.receiver = value;
            result = lambda;
            break;
         }
         case 11:
            result = new BackgroundSuspendLambda((InputStream)this.receiver, (byte[])arg, completion, 11);
            break;
         case 12:
            result = new BackgroundSuspendLambda((NetworkCheckViewModel)this.receiver, (String)arg, completion, 12);
            break;
         // As in variant 10, the scope becomes the receiver so the body can launch follow-up work
         // in it.
         case 13: {
            BackgroundSuspendLambda lambda = new BackgroundSuspendLambda((Set)arg, completion, 13);
            lambda.receiver = value;
            result = lambda;
            break;
         }
         case 14:
            result = new BackgroundSuspendLambda((ShotCutCache)this.receiver, (byte[])arg, completion, 14);
            break;
         case 15:
            result = new BackgroundSuspendLambda((BaseFragment)this.receiver, (SubscriptionHomeFragment)arg, completion, 15);
            break;
         // Any other variant value lands here and is stored as 16, so the later switches reach
         // their default branch too.
         default: {
            BackgroundSuspendLambda lambda = new BackgroundSuspendLambda((WxSubsInfo)arg, completion, 16);
            lambda.receiver = value;
            result = lambda;
         }
      }

      return result;
   }

   /**
    * Casts its two arguments to scope and continuation, builds a fresh copy through create and
    * runs its body at once with Unit as the resume state. Variants 6, 7, 11 and 16 hand back the
    * body's own result, a Uri, a text, a read count or a Pair; every other variant returns Unit
    * whatever the body produced.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      Object result;
      switch (this.variant) {
         case 0:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 1:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 2:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 3:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 4:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 5:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         // Returns the parsed Uri, or null when decoding failed and was reported.
         case 6:
            result = ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            break;
         case 7:
            result = ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            break;
         case 8:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 9:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 10:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 11:
            result = ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            break;
         case 12:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 13:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 14:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         case 15:
            ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
            result = unit;
            break;
         default:
            result = ((BackgroundSuspendLambda)this.create(coroutineScope, continuation)).invokeSuspend(unit);
      }

      return result;
   }

   /**
    * Dispatches on variant to the body it selects. Each body calls throwOnFailure on the resume
    * state before doing any work, so a failure passed in is raised first. Exceptions a body does
    * not catch itself reach the outer catch and are rethrown through sneakyThrow.
    */
   @Override
   public final Object invokeSuspend(Object state) {
      try {
         Object result = null;
         Unit unit = Unit.INSTANCE;
         Object arg = this.argument;
         switch (this.variant) {
            case 0: {
               ResultUtils.throwOnFailure(state);
               // The focus callback is optional; with none set the body only returns Unit.
               Delegate onItemFocus = ((AssortContainer)this.receiver).getOnItemFocus();
               if (onItemFocus != null) {
                  onItemFocus.invoke((AssortItem)arg);
               }
               return unit;
            }
            case 1: {
               ResultUtils.throwOnFailure(state);
               ((ChannelPresenter)this.receiver).attach((BaseFragment)arg);
               return unit;
            }
            case 2: {
               ResultUtils.throwOnFailure(state);
               ChannelContainer container = (ChannelContainer)this.receiver;
               ChannelState channelState = (ChannelState)arg;
               int centerIndex = ChannelContainer.DEFAULT_INDEX;
               // The holder is centered before the focus callback fires, so a listener sees the
               // container already positioned on that state.
               container.centerHolder(channelState);
               Delegate onItemFocus = container.getOnItemFocus();
               if (onItemFocus != null) {
                  onItemFocus.invoke(channelState);
               }
               return unit;
            }
            case 3:
               // Adds a row with a fixed label and the argument string as its value.
               ResultUtils.throwOnFailure(state);
               ((DeviceContentLayout)this.receiver).addInfoRow("\u7f3a\u7701\u7f51\u5173", (String)arg);
               return unit;
            case 4: {
               ResultUtils.throwOnFailure(state);
               EPGContainer container = (EPGContainer)this.receiver;
               EpgItemViewHolder2 item = (EpgItemViewHolder2)arg;
               // As in variant 2, positioning comes before notifying the focus callback.
               container.centerOnItem(item);
               Delegate onItemFocus = container.getOnItemFocus();
               if (onItemFocus != null) {
                  onItemFocus.invoke(item);
               }
               return unit;
            }
            case 5: {
               ResultUtils.throwOnFailure(state);
               EpgFragment fragment = (EpgFragment)this.receiver;
               EpgState epgState = (EpgState)fragment.epgState.getValue();
               PlayingState playingState = (PlayingState)arg;
               // getClass serves as a null check here and for the channel id below: a null throws
               // NullPointerException before epgState is changed.
               playingState.getClass();
               String cid = playingState.channelId;
               cid.getClass();
               epgState.channelId = cid;
               epgState.channelName = playingState.channelName;
               // Only a non-empty backward collection launches the loader. A null or empty one
               // posts an empty list to backwardList instead. Channel id and name are already updated on
               // both paths.
               Collection backwardResources = playingState.backwardResources;
               if (backwardResources != null && !backwardResources.isEmpty()) {
                  Log.d("EPGViewModel", "initByProgram backward: " + playingState.backwardResources);
                  // The loader runs in the view model's own scope rather than this coroutine's, so
                  // it is cancelled with that view model, not when this body returns.
                  CoroutineUtils.launch(ViewModelKt.getViewModelScope(epgState), null, null,
                        (scope, cont) -> BackwardLoader.INSTANCE.measureEpgSegments(epgState, playingState, (Continuation) cont), 3);
               } else {
                  Log.d("EPGViewModel", "initByProgram: no hasBackwardRes");
                  epgState.backwardList.setValue(CollectionsKt.emptyList());
               }
               return unit;
            }
            case 6:
               ResultUtils.throwOnFailure(state);
               try {
                  // Decodes the proxy URI through the manager, percent-decodes its text with
                  // Uri.decode and parses it back. Any exception is reported and result stays
                  // null, which is what the caller then receives.
                  String decoded = Uri.decode(HlsProxyManager.decodeUri((HlsProxyManager)this.receiver, (String)arg).toString());
                  Log.d("HlsProxyTVSwitcher", "waited hls proxy uri: " + decoded);
                  decoded.getClass();
                  result = Uri.parse(decoded);
               } catch (Exception e) {
                  String debugUrl = HeartInfoReporter.initDebugUrl;
                  HeartInfoReporter.reportError(e);
               }
               return result;
            case 7: {
               ResultUtils.throwOnFailure(state);
               AboutInfoModel model = (AboutInfoModel)this.receiver;
               InfoType infoType = (InfoType)arg;
               // primaryState gets a picture only when the file exists, is a regular file and
               // decodes. Otherwise its current value stays.
               File picFile = AboutInfoModel.getPictureFile(infoType);
               // A null picture file skips the picture step and goes straight to the text lookup.
               if (picFile != null) {
                  Bitmap bitmap;
                  if (picFile.exists() && picFile.isFile()) {
                     // try-with-resources closes the stream on success and on failure; a decode
                     // error is reported and treated as having no bitmap.
                     try (FileInputStream picStream = new FileInputStream(picFile)) {
                        bitmap = BitmapFactory.decodeStream(picStream);
                     } catch (Exception e) {
                        String debugUrl = HeartInfoReporter.initDebugUrl;
                        HeartInfoReporter.reportError(e);
                        bitmap = null;
                     }
                  } else {
                     bitmap = null;
                  }
                  if (bitmap != null) {
                     // postValue allows the update from this background context; observers receive
                     // it on the main thread.
                     model.primaryState.postValue(bitmap);
                  }
               }
               // Ordinals 0, 1 and 2 read the in-memory copy first and fall back to the preference
               // stored under the matching key. These keys must match the ones variant 9 writes.
               // Any other ordinal throws NoWhenBranchMatchedException. Returns the text, or null, in which case secondaryState is
               // left unchanged.
               int ordinal = infoType.ordinal();
               String content;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                     }
                     Application app = AppContext.application;
                     content = AppContext.wechatInfo;
                     if (content == null) {
                        SharedPreferences sp = NetworkUtils.getPreferences(app);
                        if (sp != null) {
                           content = sp.getString("wechart.information.crm", null);
                        } else {
                           content = null;
                        }
                     }
                  } else {
                     Application app = AppContext.application;
                     content = AppContext.subscriptionInfo;
                     if (content == null) {
                        SharedPreferences sp = NetworkUtils.getPreferences(app);
                        if (sp != null) {
                           content = sp.getString("subscription.information.crm", null);
                        } else {
                           content = null;
                        }
                     }
                  }
               } else {
                  Application app = AppContext.application;
                  content = AppContext.regularInfo;
                  if (content == null) {
                     SharedPreferences sp = NetworkUtils.getPreferences(app);
                     if (sp != null) {
                        content = sp.getString("information.crm", null);
                     } else {
                        content = null;
                     }
                  }
               }
               if (content != null) {
                  model.secondaryState.postValue(content);
                  result = content;
               }
               return result;
            }
            case 8: {
               // Writes the bitmap argument as a PNG into the receiver file.
               File file = (File)this.receiver;
               ResultUtils.throwOnFailure(state);
               try {
                  // An existing regular file is removed first; a directory at that path is left
                  // alone, so opening the stream then throws and lands in the catch.
                  if (file.exists() && file.isFile()) {
                     file.delete();
                  }
                  // PNG is lossless, so the quality value 100 does not change the output.
                  FileOutputStream stream = new FileOutputStream(file);
                  ((Bitmap)arg).compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.close();
               } catch (Exception e) {
                  String debugUrl = HeartInfoReporter.initDebugUrl;
                  HeartInfoReporter.reportError(e);
               }
               return unit;
            }
            case 9: {
               // A null content removes the stored key; a non-null one overwrites it.
               String content = (String)arg;
               ResultUtils.throwOnFailure(state);
               // NoWhenBranchMatchedException is a RuntimeException, so an unknown ordinal is
               // caught and reported here instead of escaping as it does in variant 7.
               try {
                  int ordinal = ((InfoType)this.receiver).ordinal();
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           throw new NoWhenBranchMatchedException();
                        }
                        // Ordinal 2 uses the same key and AppContext field that variant 7 reads
                        // for that ordinal.
                        Log.i("JupiterInfoModel", "save wechat");
                        Application app = AppContext.application;
                        if (content != null) {
                           SharedPreferences sp = NetworkUtils.getPreferences(app);
                           if (sp != null) {
                              SharedPreferences.Editor putEditor = sp.edit();
                              if (putEditor != null) {
                                 SharedPreferences.Editor applyEditor = putEditor.putString("wechart.information.crm", content);
                                 if (applyEditor != null) {
                                    // apply updates the preferences in memory at once and writes
                                    // to disk in the background.
                                    applyEditor.apply();
                                 }
                              }
                           }
                        } else {
                           SharedPreferences sp = NetworkUtils.getPreferences(app);
                           if (sp != null) {
                              SharedPreferences.Editor removeEditor = sp.edit();
                              if (removeEditor != null) {
                                 SharedPreferences.Editor applyEditor = removeEditor.remove("wechart.information.crm");
                                 if (applyEditor != null) {
                                    applyEditor.apply();
                                 }
                              }
                           }
                        }
                        // The in-memory copy is set on both paths, to null as well, so variant 7
                        // then falls back to the preference, which has been removed too.
                        AppContext.wechatInfo = content;
                     } else {
                        // Ordinal 1 mirrors ordinal 2 with the subscription key and field.
                        Log.i("JupiterInfoModel", "save subscription");
                        Application app = AppContext.application;
                        if (content != null) {
                           SharedPreferences sp = NetworkUtils.getPreferences(app);
                           if (sp != null) {
                              SharedPreferences.Editor putEditor = sp.edit();
                              if (putEditor != null) {
                                 SharedPreferences.Editor applyEditor = putEditor.putString("subscription.information.crm", content);
                                 if (applyEditor != null) {
                                    applyEditor.apply();
                                 }
                              }
                           }
                        } else {
                           SharedPreferences sp = NetworkUtils.getPreferences(app);
                           if (sp != null) {
                              SharedPreferences.Editor removeEditor = sp.edit();
                              if (removeEditor != null) {
                                 SharedPreferences.Editor applyEditor = removeEditor.remove("subscription.information.crm");
                                 if (applyEditor != null) {
                                    applyEditor.apply();
                                 }
                              }
                           }
                        }
                        AppContext.subscriptionInfo = content;
                     }
                  } else {
                     // Ordinal 0 uses the plain information key and the regular field.
                     Log.i("JupiterInfoModel", "save regular");
                     Application app = AppContext.application;
                     if (content != null) {
                        SharedPreferences sp = NetworkUtils.getPreferences(app);
                        if (sp != null) {
                           SharedPreferences.Editor putEditor = sp.edit();
                           if (putEditor != null) {
                              SharedPreferences.Editor applyEditor = putEditor.putString("information.crm", content);
                              if (applyEditor != null) {
                                 applyEditor.apply();
                              }
                           }
                        }
                     } else {
                        SharedPreferences sp = NetworkUtils.getPreferences(app);
                        if (sp != null) {
                           SharedPreferences.Editor removeEditor = sp.edit();
                           if (removeEditor != null) {
                              SharedPreferences.Editor applyEditor = removeEditor.remove("information.crm");
                              if (applyEditor != null) {
                                 applyEditor.apply();
                              }
                           }
                        }
                     }
                     AppContext.regularInfo = content;
                  }
               } catch (Exception e) {
                  String debugUrl = HeartInfoReporter.initDebugUrl;
                  HeartInfoReporter.reportError(e);
               }
               return unit;
            }
            case 10: {
               ResultUtils.throwOnFailure(state);
               // The receiver is the scope set by create, not an object captured at construction.
               CoroutineScope scope = (CoroutineScope)this.receiver;
               LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl)arg;
               Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
               // lifecycleScope is passed to a() only once the state compares at or above
               // INITIALIZED. Below that, the scope's job, if present, is cancelled.
               if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                  // From here the lifecycle notifies lifecycleScope of its later state changes.
                  lifecycle.addObserver(lifecycleScope);
               } else {
                  Job job = scope.getCoroutineContext().get(Job.Key);
                  if (job != null) {
                     // A null cause makes the job use the default cancellation exception.
                     job.cancel((CancellationException)null);
                  }
               }
               return unit;
            }
            case 11: {
               ResultUtils.throwOnFailure(state);
               // Reads up to the array's length into it; the count is -1 at end of stream and 0
               // for an empty array.
               int read = ((InputStream)this.receiver).read((byte[])arg);
               // Boxed because invoke hands this value back to the caller as the body's result.
               return new Integer(read);
            }
            case 12: {
               ResultUtils.throwOnFailure(state);
               MessageChannel logEntries = ((NetworkCheckViewModel)this.receiver).logEntries;
               String message = (String)arg;
               // Pushes an event carrying the message and LoadStatus.FAILED into logEntries.
               logEntries.update(new BillingErrorEvent(message, LoadStatus.FAILED));
               return unit;
            }
            case 13: {
               // Scope set by create, used for the launch at the end of this body.
               CoroutineScope scope = (CoroutineScope)this.receiver;
               ResultUtils.throwOnFailure(state);
               Application app = AppContext.application;
               String key = "dlg.notify.ids";
               Set ids = (Set)arg;
               Log.d("savedNotifications", "==> savedNotifications: " + ids);
               SharedPreferences sp = NetworkUtils.getPreferences(app);
               SharedPreferences.Editor editor;
               SharedPreferences.Editor applyEditor;
               // A null at any step of the preferences, editor or putStringSet chain skips the
               // save and logs the failure; otherwise the whole set replaces whatever was stored
               // under the key.
               if (sp != null && (editor = sp.edit()) != null
                       && (applyEditor = editor.putStringSet(key, ids)) != null) {
                  applyEditor.apply();
               } else {
                  Log.d("savedNotifications", "==> savedNotifications  failed");
               }
               // The follow-up coroutine is launched whether or not the save succeeded.
               CoroutineUtils.launch(scope, null, null, new StartupCoroutine(2, null, 17), 3);
               return unit;
            }
            case 14: {
               ResultUtils.throwOnFailure(state);
               ShotCutCache cache = (ShotCutCache)this.receiver;
               // A null cache directory, or a null file listing, skips trimming; the save below
               // checks the directory again on its own.
               File cacheDir = ShotCutCache.getCacheDir();
               if (cacheDir != null) {
                  File[] files = cacheDir.listFiles();
                  if (files != null) {
                     // Sizes the map for the number of files, with a floor of 16.
                     int capacity = MapsKt.mapCapacity(files.length);
                     int mapCapacity = capacity < 16 ? 16 : capacity;
                     LinkedHashMap byModified = new LinkedHashMap<>(mapCapacity);
                     for (File cached : files) {
                        // Keys are last-modified times in milliseconds.
                        byModified.put(cached.lastModified(), cached);
                     }
                     // Trimming takes the first size - 1000 keys of the sorted list. With
                     // 1005 distinct timestamps, 5 files are deleted. This runs before the new
                     // shot is saved, so the directory can hold 1001 files afterwards.
                     int size = byModified.size();
                     // keep at most 1000 cached shots
                     if (size > 1000) {
                        // sorted orders the timestamps ascending, so the oldest files are the ones
                        // removed.
                        for (Number key : (List<Number>) CollectionsKt.sorted(byModified.keySet()).subList(0, size - 1000)) {
                           File stale = (File)byModified.get(key.longValue());
                           if (stale == null) {
                              continue;
                           }
                           try {
                              // A failed delete returns false without throwing; only thrown
                              // exceptions reach the catch, which logs and reports them and moves
                              // on to the next file.
                              stale.delete();
                           } catch (Exception e) {
                              Log.e("ShotCutOfBackwardModel", "Can not delete " + stale, e);
                              String debugUrl = HeartInfoReporter.initDebugUrl;
                              HeartInfoReporter.reportException(e);
                           }
                        }
                     }
                  }
               }
               // The directory is fetched again rather than reused, so a null here only skips the
               // save.
               File saveDir = ShotCutCache.getCacheDir();
               if (saveDir != null) {
                  try {
                     // The name is prefix, a hyphen and getSuffix(). An existing file with
                     // that name is overwritten.
                     File target = FilesKt.resolve(saveDir, (String)cache.prefix + "-" + cache.getSuffix());
                     byte[] data = (byte[])arg;
                     // A null byte array throws NullPointerException here, before the target file
                     // is opened, and the outer catch reports it.
                     data.getClass();
                     FileOutputStream stream = new FileOutputStream(target);
                     // On a write failure the stream and the error go to closeFinally before the rethrow.
                     // The outer catch then logs and reports it, and unit is still returned.
                     try {
                        stream.write(data);
                     } catch (Throwable e) {
                        CloseableKt.closeFinally(stream, e);
                        throw e;
                     }
                     stream.close();
                     return unit;
                  } catch (Exception e) {
                     Log.e("ShotCutOfBackwardModel", "Can not save " + saveDir, e);
                     String debugUrl = HeartInfoReporter.initDebugUrl;
                     HeartInfoReporter.reportException(e);
                  }
               }
               return unit;
            }
            case 15:
               ResultUtils.throwOnFailure(state);
               ((SubscribeFragment)this.receiver).events.update(new SubscriptionEvent((SubscriptionHomeFragment)arg));
               return unit;
            default: {
               CoroutineScope scope = (CoroutineScope)this.receiver;
               ResultUtils.throwOnFailure(state);
               WxSubsInfo info = (WxSubsInfo)arg;
               String title = info.title;
               // The soft reference lets the system reclaim the QR bitmap under memory pressure;
               // an absent or cleared reference leads to building it again.
               SoftReference bitmapRef = info.bitmapRef;
               if (bitmapRef != null) {
                  Bitmap cachedBitmap = (Bitmap)bitmapRef.get();
                  if (cachedBitmap != null) {
                     Log.d("WxSubsInfoStruct", "Bitmap of wxinfo is not null");
                     // Reuses the cached bitmap with the title and skips QR generation.
                     return new Pair(title, cachedBitmap);
                  }
               }
               Log.d("WxSubsInfoStruct", "Bitmap of wxinfo is null");
               String qrContent = info.qrContent;
               Bitmap bitmap = null;
               try {
                  Log.d("WxSubsInfoStruct", "Build wx qrcode by string: " + qrContent);
                  // On failure the error is reported and bitmap stays null.
                  bitmap = QrCodeUtils.createQrCode(qrContent);
               } catch (Exception e) {
                  String debugUrl = HeartInfoReporter.initDebugUrl;
                  HeartInfoReporter.reportError(e);
               }
               // The reference is replaced even when bitmap is null, so a later call finds nothing
               // cached and tries the build again.
               info.bitmapRef = new SoftReference<>(bitmap);
               // The Pair's bitmap is null when generation failed.
               return new Pair(title, bitmap);
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns, so this throw only satisfies the compiler; the original
         // throwable, checked or not, propagates unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions from the lambda bodies unchanged
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked under erasure, so no conversion happens and the original object is
      // thrown as is.
      throw (T)thrown;
   }
}
