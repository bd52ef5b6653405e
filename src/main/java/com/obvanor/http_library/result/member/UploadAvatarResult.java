/*
 * Response type with no members beyond what BaseHttpResult provides.
 */
package com.obvanor.http_library.result.member;

import com.obvanor.http_library.base.BaseHttpResult;

public class UploadAvatarResult extends BaseHttpResult {
}
