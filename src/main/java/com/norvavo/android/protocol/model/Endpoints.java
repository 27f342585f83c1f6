package com.norvavo.android.protocol.model;

public class Endpoints {
}
