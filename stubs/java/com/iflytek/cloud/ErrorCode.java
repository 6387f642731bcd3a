// Stand-in for the iFlytek MSC speech SDK: the error code constant the app compares against.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
