/*
 * Forwards each callback to the wrapped PiracyChecker and returns that checker, so callers can
 * register allow, doNotAllow and onError handlers in one block and keep chaining.
 */
package com.github.javiersantos.piracychecker.callbacks

import com.github.javiersantos.piracychecker.PiracyChecker

class PiracyCheckerCallbacksDSL internal constructor(private val checker: PiracyChecker) {
  fun allow(allowCallback: AllowCallback): PiracyChecker = checker.allowCallback(allowCallback)

  fun doNotAllow(doNotAllowCallback: DoNotAllowCallback): PiracyChecker =
    checker.doNotAllowCallback(doNotAllowCallback)

  fun onError(onErrorCallback: OnErrorCallback): PiracyChecker = checker.onErrorCallback(onErrorCallback)
}
