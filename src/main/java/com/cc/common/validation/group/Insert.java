/*
 * Validation group that extends Default, so constraints declared without a group also apply when
 * validating with Insert.
 */
package com.cc.common.validation.group;

import javax.validation.groups.Default;

public interface Insert extends Default {
}
