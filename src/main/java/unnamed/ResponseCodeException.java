/*
 * Network exception that stores the response code and passes super a prefixed message, the cause
 * and the fixed value 2004.
 */
package unnamed;

import java.util.Map;

public final class ResponseCodeException extends NetworkException {

  public final int responseCode;

  public ResponseCodeException(
      int responseCode, ErrorCodeException errorCodeException,
      Map headerFields) {
    super(FragmentUtils.prefixed(responseCode, "Response code: "),
        errorCodeException,
        2004);

    this.responseCode = responseCode;
  }
}
