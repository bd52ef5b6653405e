/*
 * Response type that declares nothing beyond what BaseHttpResult provides.
 */
package com.obvanor.http_library.result.service;

import com.obvanor.http_library.base.BaseHttpResult;

public class SpotListResult extends BaseHttpResult {
}
