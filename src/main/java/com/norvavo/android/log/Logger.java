package com.norvavo.android.log;

public class Logger implements LoggerInterface {
}
