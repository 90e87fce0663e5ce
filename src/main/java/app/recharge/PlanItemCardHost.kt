package app.recharge
