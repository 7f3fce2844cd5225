/*
 * Runs one of three coroutine jobs, picked by mode: mode 0 restarts the basic configuration job,
 * mode 1 returns the JSON reply of an IP lookup service, and mode 2 returns the mini program
 * address read from a JSON reply. invoke builds a fresh instance through create, which keeps the
 * mode and drops the scope argument, and then runs invokeSuspend with Unit. invokeSuspend first
 * rethrows any failed result passed in. Every throwable raised in a body leaves through
 * sneakyThrow unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Locale;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import org.json.JSONObject;

/**
 * Coroutine body with three modes: 0 starts the basic configuration job,
 * 1 looks up the IP information and 2 fetches the mini program address.
 */
public final class AddressFetchTask
  extends SuspendLambda
  implements TwoArgFunction
{

  /**
   * Selects the body that invokeSuspend runs: 0, 1, or any other value for the address fetch;
   * create passes it on to each new instance.
   */
  public final int mode;

  public AddressFetchTask(int arity, Continuation continuation, int mode)
  {
    super(arity, continuation);
    this.mode = mode;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation)
  {
    switch (mode) {
      case 0:
        return new AddressFetchTask(2, continuation, 0);
      case 1:
        return new AddressFetchTask(2, continuation, 1);
      default:
        return new AddressFetchTask(2, continuation, 2);
    }
  }

  @Override
  public final Object invoke(Object scope, Object continuation)
  {
    Unit unit = Unit.INSTANCE;
    CoroutineScope coroutineScope2 = (CoroutineScope) scope;
    Continuation cont = (Continuation) continuation;
    switch (mode) {
      // Mode 0 discards what invokeSuspend returns and yields Unit, whereas modes 1 and 2 return
      // the body's result.
      case 0:
        ((AddressFetchTask) create(coroutineScope2, cont)).invokeSuspend(unit);
        return unit;
      case 1:
        return ((AddressFetchTask) create(coroutineScope2, cont)).invokeSuspend(unit);
      default:
        return ((AddressFetchTask) create(coroutineScope2, cont)).invokeSuspend(unit);
    }
  }

  @Override
  public final Object invokeSuspend(Object object)
  {
    try {
      switch (mode) {
        case 0:
        {
          ResultUtils.throwOnFailure(object);
          // The order check coroutine is launched only when the type is not StoreType.AMAZON, and
          // only while the checker reports that it has not run yet.
          if (AppContext.type() != StoreType.AMAZON) {
            if (!BasicConfigJob.orderChecker.isChecked()) {
              CoroutineUtils.launch(CoroutineUtils.createScope(), new CoroutineName("Check OrderID"), null,
                  new BasicConfigJob(5), 2);
            }
          } else {
            Log.i("BasicConfigJob", "This application supports amazon.");
          }
          // The previous job is cancelled before the new one is stored, so repeated runs keep a
          // single tracked BasicConfigJob and don't leave the old one running untracked.
          Job previousJob = BasicConfigJob.job;
          if (previousJob != null) {
            previousJob.cancel(null);
          }
          BasicConfigJob.job = null;
          BasicConfigJob.job = CoroutineUtils.launch(CoroutineUtils.createScope(), null, null,
              new BasicConfigJob(1), 3);
          return Unit.INSTANCE;
        }
        case 1:
        {
          ResultUtils.throwOnFailure(object);
          JSONObject json;
          try {
            // The whole body is read as UTF-8 text and parsed. The reader is closed before the
            // connection is disconnected, because the inner finally runs first.
            URLConnection connection = new URL("http://ip-api.com/json").openConnection();
            try {
              InputStream inputStream = ((HttpURLConnection) connection).getInputStream();
              Charset charset = Charsets.UTF_8;
              InputStreamReader reader = new InputStreamReader(inputStream, charset);
              BufferedReader bufferedReader = new BufferedReader(reader, 8192);
              try {
                String text = TextStreamsKt.readText(bufferedReader);
                json = new JSONObject(text);
              } finally {
                bufferedReader.close();
              }
            } finally {
              ((HttpURLConnection) connection).disconnect();
            }
          } catch (Exception e) {
            // Any failure, including a body that is not JSON, becomes an object with a single
            // error key, so callers get a JSONObject either way and must check for that key. A
            // null exception message leaves the object empty, because put with a null value
            // removes the key.
            json = new JSONObject();
            json.put("error", e.getMessage());
          }
          return json;
        }
        default:
        {
          ResultUtils.throwOnFailure(object);
          String miniProgramAddress = SubtitleDecoderFactory.getMiniProgramAddressUrl();
          OrientationHelper request = new SimpleHttpRequest(miniProgramAddress);
          request.fetchResponse(null, null);
          int lastResponseCode = request.lastResponseCode;
          // Any status other than 200 fails at once with code 1, before the body is decoded.
          if (lastResponseCode != 200) {
            String message = "Request to " + SubtitleDecoderFactory.getMiniProgramAddressUrl() + " response code: " + lastResponseCode;
            throw new RequestFailedException(1, new IOException(message));
          }
          String response = request.decodeContent();
          String apiUrl = SubtitleDecoderFactory.getMiniProgramAddressUrl();
          checks:
          {
            // A null body skips parsing and goes straight to the error report at the end of the
            // block, and then to the code 2 failure.
            if (response != null) {
              try {
                JSONObject responseJson = new JSONObject(response);
                String status = responseJson.getString("status");
                if (status == null || StringUtils.isBlank(status)) {
                  HeartInfoReporter.reportError(new NullPointerException("[" + apiUrl + "]No status field in response content."));
                  break checks;
                }
                // Locale.ROOT keeps lowercasing independent of the device language. For example,
                // TRUE becomes true and passes, while false or 1 is reported along with the reason
                // field.
                String str = status.toLowerCase(Locale.ROOT);
                if (!Intrinsics.areEqual(StringUtils.trim(str).toString(), "true")) {
                  String reason = jSONObjectReason(responseJson);
                  String message = "[" + apiUrl + "] Response status value is not true and reason is "
                      + (reason == null ? "No message" : reason);
                  HeartInfoReporter.reportError(new IllegalStateException(message));
                  break checks;
                }
              } catch (Exception e) {
                // Parse errors and a missing status key land here. Like the other checks,
                // reporting the error leads to the code 2 failure below rather than a return.
                HeartInfoReporter.reportError(e);
                break checks;
              }
              // The body already parsed and passed the status check above, so this parse succeeds;
              // a missing mp_addr key leaves address null and fails with code 3.
              JSONObject responseJson = new JSONObject(response);
              String address = null;
              try {
                address = responseJson.getString("mp_addr");
              } catch (Exception e) {
                // a missing field leaves the address null
              }
              if (address == null) {
                String message = "Request to " + SubtitleDecoderFactory.getMiniProgramAddressUrl() + " mp_addr is null";
                throw new RequestFailedException(3, new NullPointerException(message));
              }
              return address;
            }
            HeartInfoReporter.reportError(new NullPointerException("[" + apiUrl + "] Response is null"));
          }
          // Name the fallback address on the host of the configured base URL.
          Uri uri = Uri.parse(MediaFactoryHub.baseUrl);
          // This string is used only in the code 2 message. Its host part is replaced by the
          // authority of MediaFactoryHub.baseUrl when both that URL and the default yield one;
          // otherwise it stays as written.
          String result = "https://app.example/get_miniprogram_address.php";
          if (uri != null) {
            String authority = uri.getAuthority();
            if (authority != null) {
              Uri defaultUri = Uri.parse("https://app.example/get_miniprogram_address.php");
              if (defaultUri != null) {
                String defaultAuthority = defaultUri.getAuthority();
                if (defaultAuthority != null) {
                  result = StringUtils.replace("https://app.example/get_miniprogram_address.php", defaultAuthority,
                      authority);
                }
              }
            }
          }
          // Every failed check inside the block ends here, so mode 2 either returns an address or
          // throws.
          throw new RequestFailedException(2, "Response failed from " + result + " ");
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static String jSONObjectReason(JSONObject responseJson) throws org.json.JSONException {
    return responseJson.getString("reason");
  }

  /** Rethrows checked exceptions of the network and JSON calls unchanged. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
