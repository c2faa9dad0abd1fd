// Stand-in for kotlinx-coroutines' internal ChildCancelledException: the cancellation a transformLatest collector
// gives the previous value's job when a newer value arrives.
package flow.shared

import kotlinx.coroutines.CancellationException

class ChildCancelledException(message: String) : CancellationException(message)
