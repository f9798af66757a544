/*
 * Empty class that declares no fields, methods or constructors of its own.
 */
package com.zalrerix.dituo.mvp.view;

public class SQLView {
}
