package com.norvavo.android.log;

public interface LoggerInterface {
}
