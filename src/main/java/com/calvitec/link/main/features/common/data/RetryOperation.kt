/*
 * Operation that pairs a RetryRule with a wrapped Operation. The wrapped Operation defaults to
 * DefaultOperation when only a rule is given.
 */
package com.calvitec.link.main.features.common.data

import com.zalrivex.harmony.kotlin.core.repository.operation.DefaultOperation
import com.zalrivex.harmony.kotlin.core.repository.operation.Operation

data class RetryOperation(val retryRule: RetryRule, val operation: Operation = DefaultOperation) : Operation()
