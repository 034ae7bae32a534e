/*
 * Decodes one script event from the stream. An unsigned opcode byte picks the class, opcode 0xFE
 * adds a short sub-code, and the chosen object then reads its own parameters through load.
 * ActionBlock.readChildren calls read once per child, and a 0xFF opcode builds a nested block
 * whose load calls back into read, so a whole tree of blocks is decoded recursively in one pass.
 * At run time execute receives the enclosing block, and its index, suspend, complete and abort
 * calls drive the sequencing.
 */
package unnamed;

/**
 * Base class of all script events; the static factory decodes one event by its opcode.
 */
public abstract class Event {

    /** Runs this event within the given skill and enclosing block. */
    public abstract void execute(GameData game, Skill skill, ActionBlock block);

    /** Reads this event's parameters. */
    public abstract void load(DataReader reader);


    /** Reads an opcode and the matching event; unknown opcodes yield null. */
    public static Event read(DataReader reader) {
        // Stays null for an unlisted opcode or sub-code, and that also skips the load call at the
        // end.
        Event event = null;

        // Masking with 0xff turns the signed byte into 0 to 255. A byte of -1 becomes 255 and
        // matches case 0xFF, and -2 matches 0xFE.
        int cmd = reader.readByte() & 0xff;
        // Opcodes run from 1 to 132; anything unlisted is reported on the error stream and yields
        // null.
        switch (cmd) {
            // 0xFF starts a nested action block, whose load reads its own child count and children
            // recursively. Run to its end (not suspended or aborted), it advances the block that
            // ran it, as RepeatStep does after its loop.
            case 0xFF:
                // An anonymous ActionBlock subclass. Its inherited load reads a short child count
                // and then that many events, each through this method.
                event = new ActionBlock() {
                    @Override
                    public void execute(GameData game, Skill skill, ActionBlock block) {
                        // The inherited execute stores the running block as this block's parent,
                        // so complete and abort called inside it also propagate outward.
                        super.execute(game, skill, block);
                        // Idle means the inherited execute reset the block after it ran out of
                        // children or was completed. A suspended nested block is not idle, so
                        // nothing advances, and suspend does not reach the outer block. If the
                        // outer block is still running, it calls this block again at the same
                        // position, and start resumes it at its kept child index. On abort, this
                        // block and all its parents become ABORTED with index 0 and no reset
                        // happens, so the outer loop stops as well.
                        if (isIdle()) {
                            // After a propagated complete, the outer block is already COMPLETED.
                            // This call still raises its index, but the outer execute then leaves
                            // its loop and resets the index to 0.
                            block.advance();
                        }
                    }
                };
                // Past this case, every opcode maps to a single class with no parameters read
                // here. The shared load call after the switch reads them instead.
                break;
            // Each case only constructs the event, so no case reads from the stream itself.
            case 1:
                event = new VariableCondition();
                break;
            case 2:
                event = new CompareCondition();
                break;
            case 3:
                event = new FlagCondition();
                break;
            // Opcodes 4 to 10 have no case and reach the default error path.
            case 11:
                event = new RepeatStep();
                break;
            case 12:
                event = new CompleteAction();
                break;
            case 13:
                event = new StopAction();
                break;
            case 14:
                event = new CounterSetAction();
                break;
            case 15:
                event = new CounterEnableAction();
                break;
            case 16:
                event = new CounterCompareCondition();
                break;
            case 17:
                event = new ByteHashCondition();
                break;
            case 18:
                event = new ByteArrayCondition();
                break;
            case 19:
                event = new AnyByteSdCondition();
                break;
            case 20:
                event = new SdStateCondition();
                break;
            case 21:
                event = new CoordinateAction();
                break;
            case 22:
                event = new SnapToPositionAction();
                break;
            case 23:
                event = new InsideBoundsCondition();
                break;
            case 24:
                event = new TouchCondition();
                break;
            case 25:
                event = new OutsideBoundsCondition();
                break;
            // Opcodes 26 and 27 are not listed and fall to the default error path.
            case 28:
                event = new SpriteVisibilityAction();
                break;
            case 29:
                event = new CheckWait();
                break;
            case 30:
                event = new CounterWaitAction();
                break;
            case 31:
                event = new SetTopTargetAction();
                break;
            case 32:
                event = new AdvanceTopAction();
                break;
            case 33:
                event = new FormSwitchAction();
                break;
            case 34:
                event = new FormStackAction();
                break;
            // Opcodes 35 to 38 are not listed.
            case 39:
                event = new StoreObjectAction();
                break;
            // Opcodes 40 to 46 are not listed.
            case 47:
                event = new OverlapCondition();
                break;
            case 48:
                event = new NetworkIntervalAction();
                break;
            case 49:
                event = new NetworkStopAction();
                break;
            case 50:
                event = new NetworkEnableAction();
                break;
            case 51:
                event = new NetworkStateCondition();
                break;
            // Opcode 52 is not listed, so it returns null.
            case 53:
                event = new GravityAction();
                break;
            case 54:
                event = new PausePhysicsAction();
                break;
            case 55:
                event = new ResumePhysicsAction();
                break;
            case 56:
                event = new ScaleAction();
                break;
            case 57:
                event = new SetScaleAction();
                break;
            case 58:
                event = new SetStateAction();
                break;
            case 59:
                event = new SetVisibleAction();
                break;
            case 60:
                event = new RotateAction();
                break;
            case 61:
                event = new PositionAction();
                break;
            case 62:
                event = new ColorAction();
                break;
            case 63:
                event = new SpriteScaleAction();
                break;
            case 64:
                event = new ToggleAction();
                break;
            case 65:
                event = new SetEnabledAction();
                break;
            case 66:
                event = new PauseTopAction();
                break;
            case 67:
                event = new StepBackTopAction();
                break;
            case 68:
                event = new StepForwardTopAction();
                break;
            case 69:
                event = new ResetTopAction();
                break;
            // Opcode 70 is not listed.
            case 71:
                event = new PauseWorldAction();
                break;
            case 72:
                event = new FaceTargetAction();
                break;
            case 73:
                event = new SpriteRotationAction();
                break;
            case 74:
                event = new SpriteMoveAction();
                break;
            case 75:
                event = new SpritePositionZAction();
                break;
            // Opcode 76 is not listed.
            case 77:
                event = new SelectByIdsCondition();
                break;
            case 78:
                event = new SpriteLookupCondition();
                break;
            case 79:
                event = new SpriteCloner();
                break;
            case 80:
                event = new RemoveSpriteAction();
                break;
            case 81:
                event = new SpritePositionWriteAction();
                break;
            case 82:
                event = new BindingCondition();
                break;
            case 83:
                event = new DistanceCheckCondition();
                break;
            case 84:
                event = new FlushAction();
                break;
            case 85:
                event = new ResetLinksAction();
                break;
            // Opcodes 86 and 87 are not listed.
            case 88:
                event = new ClearSpritesAction();
                break;
            // Opcode 89 is not listed.
            case 90:
                event = new LoadRecordCommand();
                break;
            case 91:
                event = new SaveRecordCommand();
                break;
            case 92:
                event = new ClearRecordCommand();
                break;
            // Opcode 93 is not listed.
            case 94:
                event = new ReadCountAction();
                break;
            case 95:
                event = new PlayAnimationAction();
                break;
            case 96:
                event = new MoveToAction();
                break;
            case 97:
                event = new ScaleMultiplyAction();
                break;
            case 98:
                event = new LinearActor();
                break;
            case 99:
                event = new CurvedActor();
                break;
            // Opcodes 100 and 101 are not listed.
            case 102:
                event = new NumericAction();
                break;
            case 103:
                event = new ListSelectAction();
                break;
            case 104:
                event = new SpriteAlphaAction();
                break;
            // Opcode 105 is not listed.
            case 106:
                event = new ForEachSpriteAction();
                break;
            // Opcode 107 is not listed.
            case 108:
                event = new LoadVariableAction();
                break;
            case 109:
                event = new WorldStatCondition();
                break;
            case 110:
                event = new StepCondition();
                break;
            case 111:
                event = new FrameAnimActor();
                break;

            case 112:
                event = new SensorReadAction();
                break;

            case 113:
                event = new CircularActor();
                break;

            case 114:
                event = new VersionReadAction();
                break;

            case 115:
                event = new ClockReadAction();
                break;

            // Opcode 116 is not listed.
            case 117:
                event = new VelocityAction();
                break;

            case 118:
                event = new SwitchFlagCommand();
                break;

            case 119:
                event = new PointerCondition();
                break;

            case 120:
                event = new KeyDownCondition();
                break;

            case 121:
                event = new JoystickStateAction();
                break;

            case 122:
                event = new KeyPressedCondition();
                break;

            case 123:
                event = new KeyReleasedCondition();
                break;

            // Opcodes 124 and 125 are not listed.
            case 126:
                event = new FlagArraySetAction();
                break;

            case 127:
                event = new FlagSetAction();
                break;

            // Opcodes 128 and 129 are not listed.
            case 130:
                event = new RestoreRecordsCommand();
                break;

            // Opcode 131 is not listed, so 132 is the highest plain opcode. Values from 133 up to
            // 253, and 0, all reach the default branch.
            case 132:
                event = new DateTimeCommand();
                break;

            case 0xFE:
                // The sub-code is read as a signed short; all listed sub-codes lie between 1011
                // and 2002, well inside that range.
                int sub = reader.readShort();
                // Only the listed sub-codes produce an event. Any other value leaves event null
                // with no message, unlike an unknown opcode, and the two sub-code bytes stay
                // consumed.
                switch (sub) {

                    // Sub-codes come in runs: 1011 to 1014, 1020 to 1024, 1028 and 1029, and 1041
                    // to 1049. Values between the runs, such as 1015 or 1030, yield null.
                    case 1011:
                        event = new CommunityPageAction();
                        break;
                    case 1012:
                        event = new CommunityHomeAction();
                        break;
                    case 1013:
                        event = new CommunityScoreAction();
                        break;
                    case 1014:
                        event = new CommunityRequestAction();
                        break;

                    case 1020:
                        event = new AdShowAction();
                        break;
                    case 1021:
                        event = new AdDestroyAction();
                        break;

                    case 1022:
                        event = new UMengEventAction();
                        break;
                    case 1023:
                        event = new UMengEventStartAction();
                        break;
                    case 1024:
                        event = new UMengEventEndAction();
                        break;

                    case 1028:
                        event = new UMengShareAction();
                        break;
                    case 1029:
                        event = new UMengParamAction();
                        break;

                    case 1041:
                        event = new MiguRequestAction();
                        break;
                    case 1042:
                        event = new MiguMessageAction();
                        break;
                    case 1043:
                        event = new MiguPageAction();
                        break;
                    case 1044:
                        event = new MiguResultAction();
                        break;
                    case 1045:
                        event = new MiguOptionsAction();
                        break;
                    case 1046:
                        event = new MiguInfoAction();
                        break;
                    case 1047:
                        event = new MiguDisposeAction();
                        break;
                    case 1048:
                        event = new MiguEndAction();
                        break;
                    case 1049:
                        event = new MiguCallAction();
                        break;

                    // Sub-codes 1051 and 1054 to 1057 cover login, date text, payment and music
                    // packets.
                    case 1051:
                        // Sub-codes 1050, 1052 and 1053 have no case.
                        event = new ChannelLoginAction();
                        break;
                    case 1054:
                        event = new DateTextAction();
                        break;
                    case 1055:
                        event = new MiguPayAction();
                        break;
                    case 1056:
                        event = new MiguRingAction();
                        break;
                    case 1057:
                        event = new PlayMusicAction();
                        break;

                    // Sub-codes 1060 to 1077 form one unbroken run, while 1058 and 1059 have no
                    // case.
                    case 1060:
                        event = new PlatformCallAction();
                        break;
                    case 1061:
                        event = new PlayEffectAction();
                        break;
                    case 1062:
                        event = new ChannelPayAction();
                        break;
                    case 1063:
                        event = new BaiduLoginAction();
                        break;
                    case 1064:
                        event = new BaiduPayAction();
                        break;
                    case 1065:
                        event = new BaiduUserCenterAction();
                        break;
                    case 1066:
                        event = new XiaomiLoginAction();
                        break;

                    case 1067:
                        event = new PageNavigateAction();
                        break;
                    case 1068:
                        event = new DialAction();
                        break;
                    case 1069:
                        event = new SetIdAction();
                        break;
                    case 1070:
                        event = new ShareAction();
                        break;
                    case 1071:
                        event = new ShowDialogAction();
                        break;
                    case 1072:
                        event = new PlaySoundAction();
                        break;
                    case 1073:
                        event = new StopSoundAction();
                        break;
                    case 1074:
                        event = new HideDialogAction();
                        break;
                    case 1075:
                        event = new StopAllSoundsAction();
                        break;
                    case 1076:
                        event = new ShowToastAction();
                        break;
                    case 1077:
                        event = new ShowBannerAction();
                        break;

                    // Sub-codes 1078 to 1080 and 1082 to 1090 give no event.
                    case 1081:
                        event = new PayDialogAction();
                        break;

                    // Sub-codes 1092 to 1100 give no event.
                    case 1091:
                        event = new Qihoo360RankSubmitAction();
                        break;

                    // Sub-codes 1101 to 1108 are all listed.
                    case 1101:
                        event = new DrawPointAction();
                        break;
                    case 1102:
                        event = new SpriteBatchAction();
                        break;
                    case 1103:
                        event = new ResetAction();
                        break;
                    case 1104:
                        event = new DrawRectAction();
                        break;
                    case 1105:
                        event = new DrawLineAction();
                        break;
                    case 1106:
                        event = new SpriteAction();
                        break;
                    case 1107:
                        event = new PaybackAction();
                        break;
                    case 1108:
                        event = new UnicomPayMessage();
                        break;
                    // Sub-codes 1109 to 1111 give no event. From 1112 through 1121 every sub-code
                    // is listed.
                    case 1112:
                        event = new CallPhoneAction();
                        break;

                    case 1113:
                        event = new LoadTableCommand();
                        break;
                    case 1114:
                        event = new SceneLookupCommand();
                        break;
                    case 1115:
                        event = new EncodedStringCommand();
                        break;
                    case 1116:
                        event = new UuidCommand();
                        break;
                    case 1117:
                        event = new MachineInfoCommand();
                        break;

                    case 1118:
                        event = new Qihoo360RankSaveAction();
                        break;
                    case 1119:
                        event = new Qihoo360RankListAction();
                        break;
                    case 1120:
                        event = new Qihoo360RankUpdateAction();
                        break;
                    case 1121:
                        event = new Qihoo360RankInfoAction();
                        break;

                    // Sub-codes 1124 to 1126 cover point, launch and close packets.
                    case 1124:
                        event = new ReportPointAction();
                        break;
                    case 1125:
                        event = new GameLaunchAction();
                        break;
                    case 1126:
                        event = new GameCloseAction();
                        break;

                    // With 1124 to 1126 above, every sub-code from 1124 through 1131 is listed.
                    // Sub-codes 1122 and 1123 give no event.
                    case 1127:
                        event = new Qihoo360LoginAction();
                        break;
                    case 1128:
                        event = new Qihoo360ExitAction();
                        break;
                    case 1129:
                        event = new Qihoo360UpScoreAction();
                        break;
                    case 1130:
                        event = new Qihoo360ShowRankAction();
                        break;
                    case 1131:
                        event = new Qihoo360InviteFriendAction();
                        break;

                    // Sub-codes 2000 to 2002 cover network sync, server sync and data sending.
                    case 2000:
                        // Sub-codes 1132 to 1999 have no case, and neither does anything above
                        // 2002.
                        event = new NetworkSyncCondition();
                        break;
                    case 2001:
                        event = new ServerSyncAction();
                        break;
                    case 2002:
                        event = new SendDataAction();
                        break;
                }
                // Ends the 0xFE case. An unmatched sub-code arrives here with event still null and
                // is not reported.
                break;
            default:
                // The opcode is printed as its unsigned value, so an unlisted byte of 200 prints
                // as "event error:200".
                System.err.println("event error:" + cmd);
                break;
        }
        // Parameters are loaded only for a decoded event. For a null result the stream is left
        // just after the opcode and any sub-code, and readChildren stores the null as that child.
        if (event != null) {
            event.load(reader);
        }
        return event;
    }

}
