/*
 * Response type that adds nothing of its own to BaseHttpResult.
 */
package com.obvanor.http_library.result.convince;

import com.obvanor.http_library.base.BaseHttpResult;

public class ActiveDetailResult extends BaseHttpResult {
}
