package com.norvavo.android.log;

final class LoggerInterface$1 implements LoggerInterface {

}
